/*
 * Single-method callback that hands a WishListItem to its implementer for size selection.
 */
package com.torvolio.android.wishlist.detail;

import com.torvolio.android.api.entities.wishlist.WishListItem;

public interface WishListItemListener {
    void onSizeSelect(WishListItem wishListItem);
}
