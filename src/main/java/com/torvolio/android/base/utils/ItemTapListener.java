/*
 * Generic tap callback receiving the view, adapter position and item.
 */
package com.torvolio.android.base.utils;

import android.view.View;

public interface ItemTapListener<T> {
    void onItemTap(View view, int adapterPosition, T item);
}
