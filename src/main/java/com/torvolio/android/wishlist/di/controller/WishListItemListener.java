/*
 * Callback that receives the selected WishListItem.
 */
package com.torvolio.android.wishlist.di.controller;

import com.torvolio.android.api.entities.wishlist.WishListItem;

public interface WishListItemListener {
    void onItemSelected(WishListItem item);
}
