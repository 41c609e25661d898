/*
 * Filters cart items by store id into the supplied list. With pickup set, it keeps items whose
 * store id is non-empty. Otherwise it keeps items whose store id is empty. Items with a null store
 * id are dropped in both modes.
 */
package com.torvolio.android.base.utils.cart;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.List;

public class CartItemFilter {

    public static List<TorvolioCartItem> collectByStoreId(List<TorvolioCartItem> cartItems,
                                                         List<TorvolioCartItem> filteredCartItems,
                                                         boolean pickup) {

        for (int i = 0; i < cartItems.size(); i++) {
            if (pickup) {
                if (cartItems.get(i).getStoreId() != null && !cartItems.get(i).getStoreId().equalsIgnoreCase("")) {
                    // This changes the caller's item object in place, so the cleared vendor number
                    // stays cleared after filtering.
                    cartItems.get(i).setDropshipVendorNumber(null);
                    filteredCartItems.add(cartItems.get(i));
                }
            } else {
                if (cartItems.get(i).getStoreId() != null && cartItems.get(i).getStoreId().equalsIgnoreCase("")) {
                    filteredCartItems.add(cartItems.get(i));
                }
            }
        }
        // Matches are appended after any entries already in the list, and the same list object is
        // returned.
        return filteredCartItems;
    }
}
