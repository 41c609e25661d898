/*
 * Fills the fields of a WishListDetailFragment, with one static method per field. Each method only
 * assigns its argument, so the calls may come in any order, and a later call to the same method
 * overwrites the earlier value. The field a method fills is shown only by its body: for example,
 * setProductAdapter fills toolbarConfig and setCallback fills wishListProductAdapter.
 */
package com.torvolio.android.wishlist.detail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.adapter.WishListItemAdapter;

public final class WishListBindingAdapters {

    public static void setProductAdapter(WishListDetailFragment deviceAdapter, NavigationViewModel productAdapter) {
        deviceAdapter.toolbarConfig = productAdapter;
    }

    public static void setItemAdapter(WishListDetailFragment ordersAdapter, MessageViewModel itemAdapter) {
        ordersAdapter.snackBarConfig = itemAdapter;
    }

    public static void setLayoutManager(WishListDetailFragment callback, LinearLayoutManager layoutCallback) {
        callback.linearLayoutManager = layoutCallback;
    }

    public static void setCallback(WishListDetailFragment callback, WishListItemAdapter productAdapter) {
        callback.wishListProductAdapter = productAdapter;
    }

    public static void setDecorator(WishListDetailFragment decorator, RecyclerViewModel adapterCallback) {
        decorator.wishListProductsConfig = adapterCallback;
    }

    public static void setListener(WishListDetailFragment callback, WishListViewModel callbackModel) {
        callback.viewModel = callbackModel;
    }

    public static void setLauncher(WishListDetailFragment buttonsAdapter, ShopNavigator buttonsLauncher) {
        buttonsAdapter.launcher = buttonsLauncher;
    }
}
