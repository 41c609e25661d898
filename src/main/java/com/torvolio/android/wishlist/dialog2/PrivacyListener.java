/*
 * Callback handed to the privacy confirmation binding; it receives a WishList.
 */
package com.torvolio.android.wishlist.dialog2;

import com.torvolio.android.api.entities.wishlist.WishList;

public interface PrivacyListener {
    void onWishListUpdated(WishList wishList);
}
