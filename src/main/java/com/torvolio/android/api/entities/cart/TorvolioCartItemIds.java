/*
 * Collects the ids of cart items into a list-holding value. Both the Companion and the static
 * create go through the same loop, which keeps the items' order.
 */
package com.torvolio.android.api.entities.cart;

import java.util.ArrayList;
import java.util.List;

public final class TorvolioCartItemIds {

    public static final Companion Companion = new Companion();

    private final List<String> cartItemIds;

    public final List<String> getCartItemIds() {
        return this.cartItemIds;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public TorvolioCartItemIds(List<String> cartItemIds) {
        super();
        this.cartItemIds = cartItemIds;
    }

    public static final class Companion {

        /**
         * Adds one id per item in iteration order, so duplicates stay and an empty list gives an
         * empty result. A null list throws.
         */
        public final TorvolioCartItemIds create(List<TorvolioCartItem> stores) {
            List<String> cartItemIds = new ArrayList<String>();
            for (TorvolioCartItem item : stores) {
                cartItemIds.add(item.getId());
            }
            return new TorvolioCartItemIds(cartItemIds);
        }

        private Companion() {
        }
    }

    public static final TorvolioCartItemIds create(List<TorvolioCartItem> stores) {
        return Companion.create(stores);
    }
}
