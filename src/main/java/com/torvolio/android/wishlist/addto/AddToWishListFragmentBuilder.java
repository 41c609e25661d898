package com.torvolio.android.wishlist.addto;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds AddToWishListFragment with the arguments collected so far; AddToWishListFragment.create
 * is its only caller.
 */
public final class AddToWishListFragmentBuilder
        extends FragmentBuilder<AddToWishListFragmentBuilder, AddToWishListFragment> {

    public static AddToWishListFragmentBuilder builder() {
        return new AddToWishListFragmentBuilder();
    }

    @Override
    public AddToWishListFragment build() {
        AddToWishListFragment fragment = new AddToWishListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
