/*
 * Callback the delete dialog binds into its layout, receiving the wish list shown.
 */
package com.torvolio.android.wishlist.delete;

import com.torvolio.android.api.entities.wishlist.WishList;

public interface DeleteListener {
    void onDeleteRequested(WishList wishListItem);
}
