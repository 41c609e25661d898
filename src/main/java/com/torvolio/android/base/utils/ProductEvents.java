package com.torvolio.android.base.utils;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.List;

/**
 * EventBus payloads about the products of a wish list.
 */
public final class ProductEvents {

    private ProductEvents() {
    }

    /**
     * Posted when the products of one wish list have been loaded.
     */
    public static final class ProductsLoadedEvent {
        private final List<WishListItem> items;

        public ProductsLoadedEvent(List<WishListItem> items) {
            this.items = items;
        }

        public List<WishListItem> getItems() {
            return items;
        }
    }
}
