package com.torvolio.android.wishlist.adapter2;

/**
 * Callback to be notified of user input for the Create Wish List Delegate.
 */
public interface CreateListener {

    /**
     * @param name the entered text
     */
    void onWishListNameEntered(String name);
}
