/*
 * Static setters that write the move dialog's public dependency fields: the view model, layout
 * manager, adapter, recycler config and snackbar config. Each must be called before onViewCreated,
 * because the dialog's getters throw on any field that is still null.
 */
package com.torvolio.android.wishlist.move;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.adapter2.WishListAdapter;

public final class MoveToWishListFieldInjector {
    public static void setViewModel(MoveToWishListDialog moveToWishListDialog, MoveToWishListViewModel moveToWishListViewModel) {
        moveToWishListDialog.viewModel = moveToWishListViewModel;
    }

    public static void setLinearLayoutManager(MoveToWishListDialog moveToWishListDialog, LinearLayoutManager linearLayoutManager) {
        moveToWishListDialog.linearLayoutManager = linearLayoutManager;
    }

    public static void setAdapter(MoveToWishListDialog moveToWishListDialog, WishListAdapter wishListAdapter) {
        moveToWishListDialog.adapter = wishListAdapter;
    }

    public static void setMoveToWishListConfig(MoveToWishListDialog moveToWishListDialog, RecyclerViewModel recyclerViewModel) {
        moveToWishListDialog.moveToWishListConfig = recyclerViewModel;
    }

    public static void setSnackbarConfig(MoveToWishListDialog moveToWishListDialog, MessageViewModel messageViewModel) {
        moveToWishListDialog.snackbarConfig = messageViewModel;
    }
}
