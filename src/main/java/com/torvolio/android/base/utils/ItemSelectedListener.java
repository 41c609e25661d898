/*
 * Callback for selecting a list item, given the view, its position and the item.
 */
package com.torvolio.android.base.utils;

import android.view.View;

public interface ItemSelectedListener<T> {
   void onItemSelected(View view, int position, T item);
}
