package com.torvolio.android.shopsimilar;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for a selected filter value
 */
public interface FilterValueListener {
   /**
    * Receives the non-null value that was selected.
    */
   void onFilterValueSelected(@NotNull SSFilterValue item);
}
