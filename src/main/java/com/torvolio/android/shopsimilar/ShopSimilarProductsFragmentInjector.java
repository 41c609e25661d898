/*
 * Writes the dependencies of ShopSimilarProductsFragment into its injected fields, one static
 * method per field, each a single assignment. Nothing here sets an order, but the fragment reads
 * most of these fields within onViewBound, so those must be written first. Because the fields are
 * lateinit, a field never written, or written with null, throws
 * UninitializedPropertyAccessException on its first Kotlin read.
 */
package com.torvolio.android.shopsimilar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.shopsimilar.adapters.SimilarFilterAdapter;
import com.torvolio.android.shopsimilar.adapters.SimilarProductAdapter;

/**
 * Static setters that write ShopSimilarProductsFragment fields directly, with no checks. A null argument
 * is stored as it is.
 */
public final class ShopSimilarProductsFragmentInjector {
  /**
   * The type here is ShopSimilarProductsViewModel, not ShopSimilarViewModel.
   */
  public static void setViewModel(ShopSimilarProductsFragment instance,
      ShopSimilarProductsViewModel viewModel) {
    // loadData registers observers on this view model and starts the first image search with it,
    // so it is needed as soon as the view is bound.
    instance.viewModel = viewModel;
  }

  /**
   * setupRecyclerViews builds the product grid from this config with adapter, gridLayoutManager
   * and gridItemDecoration, and bindViews binds it as secondListItems.
   */
  public static void setProductsByIdConfig(ShopSimilarProductsFragment instance,
      RecyclerViewModel productsByIdConfig) {
    instance.productsByIdConfig = productsByIdConfig;
  }

  /**
   * Paired with filtersAdapter and flexboxLayoutManager for the chip list, and bound as
   * firstListItems.
   */
  public static void setFiltersConfig(ShopSimilarProductsFragment instance,
      RecyclerViewModel filtersConfig) {
    instance.filtersConfig = filtersConfig;
  }

  public static void setLinearLayoutManager(ShopSimilarProductsFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void setGridLayoutManager(ShopSimilarProductsFragment instance,
      GridLayoutManager gridLayoutManager) {
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void setGridItemDecoration(ShopSimilarProductsFragment instance,
      GridSpacingDecoration gridItemDecoration) {
    instance.gridItemDecoration = gridItemDecoration;
  }

  /**
   * Bound as imageBinding; handleError shows its error messages through it.
   */
  public static void setSnackBarConfig(ShopSimilarProductsFragment instance,
      MessageViewModel snackBarConfig) {
    instance.snackBarConfig = snackBarConfig;
  }

  /**
   * adapter holds the SimilarProductAdapter, and filtersAdapter holds the SimilarFilterAdapter.
   */
  public static void setAdapter(ShopSimilarProductsFragment instance, SimilarProductAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setFiltersAdapter(ShopSimilarProductsFragment instance,
      SimilarFilterAdapter filtersAdapter) {
    instance.filtersAdapter = filtersAdapter;
  }

  public static void setFlexboxLayoutManager(ShopSimilarProductsFragment instance,
      FlexboxLayoutManager flexboxLayoutManager) {
    instance.flexboxLayoutManager = flexboxLayoutManager;
  }

  /**
   * launcher holds the ShopNavigator.
   */
  public static void setLauncher(ShopSimilarProductsFragment instance, ShopNavigator launcher) {
    instance.launcher = launcher;
  }

  /**
   * syte receives the search and product-tap events; onItemsLoaded uses it once image results
   * arrive.
   */
  public static void setSyte(ShopSimilarProductsFragment instance, SyteSearchTracker syte) {
    instance.syte = syte;
  }
}
