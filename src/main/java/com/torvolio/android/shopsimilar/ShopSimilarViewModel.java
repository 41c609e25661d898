/*
 * Keeps two LiveData lists for Shop Similar: the filters to show and the values the user has
 * selected. Selection changes copy the current list, edit the copy and post it. clearSelections
 * instead empties the list in place, re-posts it, and resets the expanded and selected flags on
 * every filter and value.
 */
package com.torvolio.android.shopsimilar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the Shop Similar filters and the selected filter values
 */
public final class ShopSimilarViewModel extends ViewModel {

  @NotNull
  private final MutableLiveData<List<ShopSimilarFilter>> filtersLiveData = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<List<SSFilterValue>> selectedValuesLiveData = new MutableLiveData<>();

  @NotNull
  public final LiveData<List<ShopSimilarFilter>> getFilters() {
    return filtersLiveData;
  }

  @NotNull
  public final LiveData<List<SSFilterValue>> getSelectedValues() {
    return selectedValuesLiveData;
  }

  /**
   * Sets the filters to show
   */
  public final void setFilters(@NotNull final List<ShopSimilarFilter> filters) {
    Intrinsics.checkNotNullParameter(filters, "filters");
    filtersLiveData.setValue(filters);
  }

  /**
   * Returns the selected values whose value matches a value of one of the filters.
   */
  @NotNull
  public final List<SSFilterValue> getMatchingValues() {
    // Every filter value is compared by getValue with every selected value, so a selected value is
    // added once per matching filter value: if two filters both offer a value equal to red and red
    // is selected, the result holds it twice.
    List<SSFilterValue> values = new ArrayList<>();
    final List<ShopSimilarFilter> filters = filtersLiveData.getValue();
    if (filters != null) {
      for (ShopSimilarFilter filter : filters) {
        final List<SSFilterValue> apiValues = filter.getValues();
        if (apiValues != null) {
          for (SSFilterValue apiValue : apiValues) {
            final List<SSFilterValue> selectedValues = selectedValuesLiveData.getValue();
            if (selectedValues != null) {
              selectedValues.forEach(permaValue -> {
                if (Intrinsics.areEqual(apiValue.getValue(), permaValue.getValue())) {
                  values.add(permaValue);
                }
              });
            }
          }
        }
      }
    }
    return values;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Empties the list in place without posting it, because the ViewModel is being discarded.
    final List<SSFilterValue> selectedValues = selectedValuesLiveData.getValue();
    if (selectedValues != null) {
      selectedValues.clear();
    }
  }

  public final void clearSelections() {
    // The list is cleared in place, and posted again so observers see it empty.
    final List<SSFilterValue> selectedValues = selectedValuesLiveData.getValue();
    if (selectedValues != null) {
      selectedValues.clear();
      selectedValuesLiveData.setValue(selectedValues);
    }
    // Selection flags live on the filter values themselves, so they are reset here as well as
    // clearing the list.
    final List<ShopSimilarFilter> saveFilters = filtersLiveData.getValue();
    if (saveFilters != null) {
      saveFilters.forEach(shopSimilarFilter -> {
        shopSimilarFilter.setExpanded(false);
        final List<SSFilterValue> saveValues = shopSimilarFilter.getValues();
        if (saveValues != null) {
          saveValues.forEach(saveValue -> {
            saveValue.setSelected(false);
          });
        }
      });
    }
  }

  public final void applyDefaultFilters(@NotNull final List<SSFilterValue> defaultAppliedFilters) {
    Intrinsics.checkNotNullParameter(defaultAppliedFilters, "defaultAppliedFilters");
    // Each default goes through updateSelection, so observers receive one new list per default
    // value.
    defaultAppliedFilters.forEach(defaultValue -> {
      updateSelection(defaultValue, true);
    });
  }

  public final void updateSelection(@NotNull final SSFilterValue item, final boolean addOrRemove) {
    Intrinsics.checkNotNullParameter(item, "item");
    final List<SSFilterValue> tempValues = new ArrayList<>();
    List<SSFilterValue> saveValues = selectedValuesLiveData.getValue();
    // Updating a copy leaves the list posted earlier unchanged and hands observers a new instance.
    tempValues.addAll(saveValues == null ? new ArrayList<>() : saveValues);

    if (addOrRemove) {
      // Adding does not check for duplicates, and removal drops only the first element equal to
      // item.
      tempValues.add(item);
    } else {
      tempValues.remove(item);
    }
    selectedValuesLiveData.setValue(tempValues);
  }
}
