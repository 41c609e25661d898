/*
 * Callbacks a cart list host implements to react to row taps and to the edit and remove controls
 * of a cart row.
 */
package com.prolificinteractive.user.cart.adapter;

import android.view.View;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.utils.ItemClickListener2;

/**
 * The inherited onItemClick handles row taps. Every callback receives the clicked view, the
 * adapter position at click time and the item.
 */
public interface CartItemListener extends ItemClickListener2<TorvolioCartItem> {
    void onEdit(View view, int position, TorvolioCartItem torvolioCartItem);
    void onRemove(View view, int position, TorvolioCartItem torvolioCartItem);
}
