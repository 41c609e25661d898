package com.torvolio.android.base.utils;

import android.view.View;

/**
 * Defines a generic callback for selection changes of an item.
 */
public interface ItemEventListener<T> {

    /**
     * Invoked on selection of the target item
     *
     * @param view related {@link View}
     * @param adapterPosition position of the target item
     * @param item underlying item data
     */
    void onItemSelected(View view, int adapterPosition, T item);

    /**
     * Invoked on deselection of the target item
     *
     * @param view related {@link View}
     * @param adapterPosition position of the target item
     * @param item underlying item data
     */
    void onItemDeselected(View view, int adapterPosition, T item);

}
