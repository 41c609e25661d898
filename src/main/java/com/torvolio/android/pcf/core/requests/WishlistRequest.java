/*
 * Holds only the name of a wishlist, stored as given.
 */
package com.torvolio.android.pcf.core.requests;

public class WishlistRequest {
    private final String name;

    public WishlistRequest(String name) {
        this.name = name;
    }
}
