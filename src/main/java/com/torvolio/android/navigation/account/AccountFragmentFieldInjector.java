/*
 * Static setters, one for each of the nine package-private injectable fields of AccountFragment,
 * each writing the given instance field directly. Because they sit in the same package, the
 * fragment can keep those fields non-private without public setters. Each must run before the
 * fragment reads the field in onViewBound.
 */
package com.torvolio.android.navigation.account;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.list.WishListAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class AccountFragmentFieldInjector {
    /**
     * The fully qualified type keeps this parameter distinct from the imported list adapter that
     * shares the simple name WishListAdapter.
     */
    public static void setTracker(AccountFragment instance, com.prolificinteractive.user.wishlist.WishListAdapter tracker) {
        instance.tracker = tracker;
    }

    public static void setItemAdapter(AccountFragment instance, WishListAdapter itemAdapter) {
        instance.itemAdapter = itemAdapter;
    }

    public static void setWishListAdapter(AccountFragment instance, WishListBinding wishListAdapter) {
        instance.wishListAdapter = wishListAdapter;
    }

    public static void setAnalytics(AccountFragment instance, ShopNavigator analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModel(AccountFragment instance, AccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void setUserManager(AccountFragment instance, UserDataStore userManager) {
        instance.userManager = userManager;
    }

    public static void setPicasso(AccountFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setAdapterProvider(AccountFragment instance, Provider<RecyclerView.ItemDecoration> adapterProvider) {
        instance.adapterProvider = adapterProvider;
    }

    public static void setDialogHelper(AccountFragment instance, MessageViewModel dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }
}
