package com.torvolio.android.base.utils;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.List;

/**
 * Events posted on EventBus when the signed-in user's wish list items change.
 */
public final class WishListEvent {

    private WishListEvent() {
    }

    public static final class WishListItemsEvent {
        private final List<WishListItem> items;

        public WishListItemsEvent(List<WishListItem> items) {
            this.items = items;
        }

        public List<WishListItem> getItems() {
            return items;
        }
    }
}
