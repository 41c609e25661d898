/*
 * Generic long-click callback receiving the view, adapter position and item.
 */
package com.torvolio.android.base.utils;

import android.view.View;

public interface ItemLongClickListener2<T> {
    void onItemLongClick(View view, int adapterPosition, T item);
}
