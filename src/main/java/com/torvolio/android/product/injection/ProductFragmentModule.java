/*
 * Supplies the objects a ProductDetailFragment needs, all derived from that fragment instance:
 * layout managers and spacing decorations for its lists, and listeners for its callbacks. Every
 * method is static and unscoped, so each request builds a new layout manager or decoration. Most
 * listener bindings return the fragment itself. The methods that read resources or the activity
 * need the fragment to be attached when they are called.
 */
package com.torvolio.android.product.injection;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.base.utils.ItemActionListener;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.product.R;
import com.torvolio.android.product.a.ColorClickListener;
import com.prolificinteractive.user.attributes.AttributeSelectListener;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductFragmentModule {

  @Provides
  static LinearLayoutManager provideHorizontalLayoutManager(ProductDetailFragment fragment) {
    // A new manager per call matters, because a layout manager can be attached to only one
    // RecyclerView at a time. false means items are not laid out in reverse order.
    return new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
  }

  @Provides
  static SpacingDecoration provideSpacingDecoration(ProductDetailFragment fragment) {
    // Resolves the dimension to whole pixels before building the decoration.
    int spacing = fragment.getResources().getDimensionPixelSize(R.dimen.spacing);
    return new SpacingDecoration(spacing, 0);
  }

  @Provides
  static GridLayoutManager provideGridLayoutManager(ProductDetailFragment fragment) {
    // The column count comes from an integer resource, so it can differ by resource qualifier,
    // such as screen width.
    int spanCount = fragment.getResources().getInteger(R.integer.spanCount);
    return new GridLayoutManager(fragment.getActivity(), spanCount);
  }

  @Provides
  static GridSpacingDecoration provideDividerDecoration() {
    // Passes the dimension resource id itself rather than a pixel size, which is why this method
    // takes no fragment.
    return new GridSpacingDecoration(R.dimen.gridSpacing);
  }

  @Provides
  static ColorClickListener provideListener(ProductDetailFragment fragment) {
    // Returns the fragment under this interface, so the fragment must implement ColorClickListener
    // for this to compile. The same holds for each other method that returns the fragment.
    return fragment;
  }

  @Provides
  static SizeSelectionListener provideSessionStore(ProductDetailFragment fragment) {
    return fragment;
  }

  @Provides
  static ItemClickListener2<Integer> provideSpanCountObservable(ProductDetailFragment fragment) {
    return fragment;
  }

  @Provides
  static ItemClickListener<TorvolioShortProduct> provideProductsObservable(ProductDetailFragment fragment) {
    // Unlike the other listener bindings, this returns the fragment's similarProductListener
    // field. If that field is still null when injection runs, the null check in
    // ProvideProductsFactory throws.
    return fragment.similarProductListener;
  }

  @Provides
  static ItemActionListener<OutFit> provideOutfitObservable(ProductDetailFragment fragment) {
    return fragment;
  }

  @Provides
  static AttributeSelectListener provideAccountObservable(ProductDetailFragment fragment) {
    return fragment;
  }

  @Provides
  static OptionSelectListener provideWishlistObservable(ProductDetailFragment fragment) {
    return fragment;
  }

  @Provides
  static ButtonSelectListener provideUserSettingsObservable(ProductDetailFragment fragment) {
    return fragment;
  }

}
