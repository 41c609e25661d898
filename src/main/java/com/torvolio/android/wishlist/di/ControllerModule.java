package com.torvolio.android.wishlist.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.wishlist.WishListActionListener;
import com.torvolio.android.wishlist.WishListFragment;

/**
 * Provides the objects the wish list controller needs: a layout manager for its list, a click
 * listener for the adapter and the wish list action listener.
 */
public final class ControllerModule {

    public final LinearLayoutManager provideLayoutManager(WishListFragment controller) {
        // The context comes from the fragment's activity. Fragment.getActivity() is null while the
        // fragment is detached, so this must be provided while it is attached.
        return new LinearLayoutManager((Context) controller.getActivity());
    }

    @SuppressWarnings("unchecked")
    public final ItemClickListener<WishList> provideListener(WishListFragment controller){
        // Returns the fragment itself. It must implement ItemClickListener, or this throws
        // ClassCastException; the WishList type argument is not checked at runtime.
        return (ItemClickListener<WishList>) controller;
    }

    public final WishListActionListener provideDelegate(WishListFragment controller) {
        // The fragment must also implement WishListActionListener, or this cast throws
        // ClassCastException.
        return (WishListActionListener) controller;
    }
}
