/*
 * Callbacks a SKU cart list host implements for row taps and for the quantity, remove and save
 * controls of a row.
 */
package com.prolificinteractive.user.cart.adapter.sku;

import android.view.View;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.utils.ItemClickListener2;

/**
 * Each callback, including the inherited onItemClick, gets the clicked view, the adapter position
 * read at click time and the item.
 */
public interface SkuCartItemListener extends ItemClickListener2<TorvolioCartItem> {
    void onIncrement(View view, int position, TorvolioCartItem item);
    void onDecrement(View view, int position, TorvolioCartItem item);
    void onRemove(View view, int position, TorvolioCartItem item);
    void onSave(View view, int position, TorvolioCartItem item);
}
