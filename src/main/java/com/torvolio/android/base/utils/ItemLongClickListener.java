/*
 * Callback for a long press on a list item, given the view, its position and the item.
 */
package com.torvolio.android.base.utils;

import android.view.View;

public interface ItemLongClickListener<T> {
   void onItemLongClick(View view, int position, T item);
}
