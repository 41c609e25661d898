/*
 * Writes dependencies straight into ShopSimilarFragment's fields: a view model, two adapters, two
 * RecyclerView configurations and two layout managers. Each method is a single assignment, so
 * callers must run them before the fragment uses those fields.
 */
package com.torvolio.android.shopsimilar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.shopsimilar.adapters.FilterGroupAdapter;
import com.torvolio.android.shopsimilar.adapters.FilterValueAdapter;

public final class ShopSimilarBindingSetter {

  /**
   * No null check is made, so whatever is passed, including null, is stored.
   */
  public static void setViewModel(ShopSimilarFragment instance, ShopSimilarViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setFilterAdapter(ShopSimilarFragment instance,
      FilterGroupAdapter filtersAdapter) {
    instance.filtersAdapter = filtersAdapter;
  }

  public static void setFiltersConfig(ShopSimilarFragment instance,
      RecyclerViewModel filtersConfig) {
    instance.filtersConfig = filtersConfig;
  }

  public static void setAppliedFiltersConfig(ShopSimilarFragment instance,
      RecyclerViewModel appliedFiltersConfig) {
    instance.appliedFiltersConfig = appliedFiltersConfig;
  }

  public static void setLinearLayoutManager(ShopSimilarFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void setSimilarAdapter(ShopSimilarFragment instance,
      FilterValueAdapter appliedFiltersAdapter) {
    instance.appliedFiltersAdapter = appliedFiltersAdapter;
  }

  /**
   * Each setter can be called again and simply replaces the previous reference.
   */
  public static void setFlexboxLayoutManager(ShopSimilarFragment instance,
      FlexboxLayoutManager flexboxLayoutManager) {
    instance.flexboxLayoutManager = flexboxLayoutManager;
  }
}
