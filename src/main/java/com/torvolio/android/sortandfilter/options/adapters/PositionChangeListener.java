/*
 * Reports the newly and previously selected row positions; either may be -1.
 */
package com.torvolio.android.sortandfilter.options.adapters;

public interface PositionChangeListener {

    void onPositionChanged(int selectedPosition, int previouslySelectedPosition);
}
