/*
 * Static member-injection helpers that fill a WishListFragment's fields, each method writing one
 * dependency directly into one field. Go by the field each method sets, not by the method name:
 * injectViewBinder sets viewModel and injectBindingAdapter sets wishListAdapter.
 */
package com.torvolio.android.wishlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.BackNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.adapter.WishListAdapter;

public final class WishListDetailControllerInjector {
    public static final void injectToolbarConfig(WishListFragment wishListFragment, BackNavigationViewModel backNavigationViewModel) {
        wishListFragment.toolbarConfig = backNavigationViewModel;
    }

    public static final void injectViewBinder(WishListFragment wishListFragment, WishListViewModel wishListViewModel) {
        wishListFragment.viewModel = wishListViewModel;
    }

    public static final void injectWishLists(WishListFragment wishListFragment, RecyclerViewModel recyclerViewModel) {
        wishListFragment.wishLists = recyclerViewModel;
    }

    public static final void injectLayoutManager(WishListFragment wishListFragment, LinearLayoutManager linearLayoutManager) {
        wishListFragment.linearLayoutManager = linearLayoutManager;
    }

    public static final void injectBindingAdapter(WishListFragment wishListFragment, WishListAdapter wishListAdapter) {
        wishListFragment.wishListAdapter = wishListAdapter;
    }

    /**
     * Despite its name, this method sets snackBarConfig to a MessageViewModel.
     */
    public static final void injectItemAdapter(WishListFragment wishListFragment, MessageViewModel messageViewModel) {
        wishListFragment.snackBarConfig = messageViewModel;
    }

    /**
     * The interactor is com.torvolio.android.wishlist.viewmodel.WishListViewModel. That is a
     * different class from the WishListViewModel in this package, which injectViewBinder sets.
     */
    public static final void injectInteractor(WishListFragment wishListFragment, com.torvolio.android.wishlist.viewmodel.WishListViewModel wishListInteractor) {
        wishListFragment.wishListInteractor = wishListInteractor;
    }

    public static final void injectLauncher(WishListFragment wishListFragment, ShopNavigator shopNavigator) {
        wishListFragment.launcher = shopNavigator;
    }
}
