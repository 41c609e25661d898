/*
 * Static provider methods that derive attribute-list helpers from an
 * AttributeDialogFragmentFactory. They supply a horizontal layout manager from its context, an
 * item decoration spaced by a dimension resource, and the factory itself as both the size and the
 * weight selection listener. The factory classes in this package call these methods.
 */
package com.prolificinteractive.user.product.detail.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.attribute.AttributeDialogFragmentFactory;

public class ProductDetailProviders {

  static LinearLayoutManager provideLayoutManager(AttributeDialogFragmentFactory factory) {
    return new LinearLayoutManager(factory.getContext(), LinearLayoutManager.HORIZONTAL, false);
  }

  static SpacingDecoration provideSpacingDecoration(AttributeDialogFragmentFactory factory) {
    int margin = factory.getResources().getDimensionPixelSize(R.dimen.attribute_item_spacing);
    return new SpacingDecoration(margin, 0);
  }

  static OptionSelectListener provideSizeSelectionListener(AttributeDialogFragmentFactory factory) {
    // The dialog factory must itself implement OptionSelectListener, so size taps go straight to
    // it.
    return factory;
  }

  static ButtonSelectListener provideWeightSelectionListener(AttributeDialogFragmentFactory factory) {
    // Same arrangement as above: the dialog factory handles weight taps as a ButtonSelectListener.
    return factory;
  }
}
