/*
 * Static setters that write each dependency directly into the fragment's package-private fields,
 * which is why those fields have no access modifier. Each setter only stores its argument, with no
 * null check. The fragment's onViewCreated reads every one of these fields, so all the setters
 * must run before the fragment's view is created.
 */
package com.prolificinteractive.user.product.attributes;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;

import javax.inject.Provider;

public final class ProductAttributesFragmentInjector {
  public static void setSizeRecyclerBinder(
      ProductAttributesFragment target, RecyclerViewModel sizeRecyclerBinder) {
    target.sizeRecyclerBinder = sizeRecyclerBinder;
  }

  public static void setWeightRecyclerBinder(
      ProductAttributesFragment target, RecyclerViewModel weightRecyclerBinder) {
    target.weightRecyclerBinder = weightRecyclerBinder;
  }

  public static void setSizeAdapter(
      ProductAttributesFragment target, OptionAttributeAdapter sizeAdapter) {
    target.sizeAdapter = sizeAdapter;
  }

  public static void setWeightAdapter(
      ProductAttributesFragment target, ButtonAttributeAdapter weightAdapter) {
    target.weightAdapter = weightAdapter;
  }

  /**
   * Providers are stored instead of instances because the fragment takes a separate layout manager
   * and decoration for each of its two lists.
   */
  public static void setLayoutManagerProvider(
      ProductAttributesFragment target, Provider<LinearLayoutManager> layoutManagerProvider) {
    target.layoutManagerProvider = layoutManagerProvider;
  }

  public static void setItemDecorationProvider(
      ProductAttributesFragment target, Provider<SpacingDecoration> itemDecorationProvider) {
    target.itemDecorationProvider = itemDecorationProvider;
  }

  public static void setViewModel(
      ProductAttributesFragment target, ProductAttributesViewModel viewModel) {
    target.viewModel = viewModel;
  }
}
