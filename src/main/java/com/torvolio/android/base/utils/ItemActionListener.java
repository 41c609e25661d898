package com.torvolio.android.base.utils;

import android.view.View;

/**
 * Defines a generic callback for actions on an item.
 */
public interface ItemActionListener<T> {

    /**
     * Invoked on click of the target item
     *
     * @param view related {@link View}
     * @param adapterPosition position of the target item
     * @param item underlying item data
     */
    void onItemAction(View view, int adapterPosition, T item);

}
