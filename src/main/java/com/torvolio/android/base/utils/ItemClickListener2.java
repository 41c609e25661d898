package com.torvolio.android.base.utils;

import android.view.View;

/**
 * Defines a generic click callback for an item.
 */
public interface ItemClickListener2<T> {
    /**
     * Invoked on click of the target item
     *
     * @param view            related {@link View}
     * @param adapterPosition position of the target item
     * @param item            underlying item data
     */
    void onItemClick(View view, int adapterPosition, T item);
}
