/*
 * Callback contract for reacting when a wish list is selected, deleted, renamed, moved or has its
 * privacy changed. Each method receives the affected WishList.
 */
package com.torvolio.android.wishlist;

import com.torvolio.android.api.entities.wishlist.WishList;

public abstract interface WishListActionListener {
    public void onWishListSelected(WishList wishList);

    public void onWishListDeleted(WishList wishList);

    public void onWishListRenamed(WishList wishList);

    public void onWishListMoved(WishList wishList);

    public void onWishListPrivacyChanged(WishList wishList);
}
