/*
 * Supplies the move dialog's list layout manager and its click listener, both built from the
 * dialog instance.
 */
package com.torvolio.android.wishlist.di.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.wishlist.move.InjectedMoveToWishListDialog;

public final class DialogModule {

    public final LinearLayoutManager provideLayoutManager(InjectedMoveToWishListDialog dialog) {
        return new LinearLayoutManager(dialog.getContext());
    }

    @SuppressWarnings("unchecked")
    public final ItemClickListener2<WishList> provideListener(InjectedMoveToWishListDialog dialog){
        // The cast is unchecked for the WishList type argument, so only the raw interface is
        // checked at runtime.
        return (ItemClickListener2<WishList>) dialog;
    }
}
