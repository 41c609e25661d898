package com.torvolio.android.shopsimilar;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for when an single filter group value is updated
 */
public interface FilterSelectionListener {
  /**
   * addOrRemove follows updateSelection: true adds item, false removes it.
   */
  void onFilterValueChanged(int groupPosition, @NotNull SSFilterValue item, boolean addOrRemove);
}
