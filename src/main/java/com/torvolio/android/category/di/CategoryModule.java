/*
 * Supplies the category fragment's dependencies, each taken from the CategoryDetailsFragment: its
 * lifecycle, layout managers, grid spacing, launch arguments, and the fragment itself as three
 * listener types. The Provide*Factory classes call these static methods.
 */
package com.torvolio.android.category.di;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemEventListener;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.category.adapter.FilterClickListener;

/**
 * Module for the category listing fragment.
 */
public class CategoryModule {

  static LifecycleComponent provideLifecycleComponent(final CategoryDetailsFragment fragment) {
    return new LifecycleComponent(fragment.getLifecycle());
  }

  static GridLayoutManager provideGridLayoutManager(final CategoryDetailsFragment fragment) {
    // The column count comes from the spanCount integer resource, so it can differ by screen
    // configuration.
    final int spanCount =
        fragment.getResources().getInteger(com.torvolio.android.category.R.integer.spanCount);
    return new GridLayoutManager(fragment.getActivity(), spanCount);
  }

  static LinearLayoutManager provideLinearLayoutManager(final CategoryDetailsFragment fragment) {
    return new LinearLayoutManager(fragment.getActivity());
  }

  static GridSpacingDecoration provideLoadingAdapter() {
    // The decoration receives the resource id as is; no pixel value is resolved here.
    return new GridSpacingDecoration(
        com.torvolio.android.category.R.dimen.gridSpacing);
  }

  static String provideCategoryId(final CategoryDetailsFragment fragment) {
    // Null when the fragment's arguments have no id entry; provideKeyword behaves the same for
    // keyword.
    return fragment.getArgs().getString("id");
  }

  static String provideKeyword(final CategoryDetailsFragment fragment) {
    return fragment.getArgs().getString("keyword");
  }

  static boolean provideIsRecommendation(final CategoryDetailsFragment fragment) {
    // Defaults to false when the argument is absent.
    return fragment.getArgs().getBoolean("is_recommendation_for_you", false);
  }

  static ItemClickListener2<TorvolioShortProduct> provideItemClickListener(
      CategoryDetailsFragment fragment) {
    // The fragment itself implements this and the next two listener interfaces, so rows call
    // straight back into it.
    return fragment;
  }

  static ItemEventListener<TorvolioShortProduct> provideProductCallback(
      CategoryDetailsFragment fragment) {
    return fragment;
  }

  static FilterClickListener provideProductAdapter(CategoryDetailsFragment fragment) {
    return fragment;
  }

}
