/*
 * Callback for a click on a list item, given the clicked view, its position and the item.
 */
package com.torvolio.android.base.utils;

import android.view.View;

public interface ItemClickListener<T> {
   void onItemClick(View view, int position, T item);
}
