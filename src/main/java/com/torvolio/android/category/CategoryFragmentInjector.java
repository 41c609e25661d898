/*
 * Static setters that each place one dependency into a package-private field of
 * CategoryDetailsFragment, so an injector can fill the controller without constructor arguments or
 * public setters. Every setter just overwrites its field, so calling one again replaces the
 * earlier value, and nothing checks for null. Several methods write fields whose names differ from
 * the method names, so go by the assignment, not by the method name.
 */
package com.torvolio.android.category;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.adapter.TopLevelFilterAdapter;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;

public final class CategoryFragmentInjector
{
    public static void injectSortBinding(CategoryDetailsFragment instance, RecyclerViewModel sortBinding) {
        // Sort and filter both take a RecyclerViewModel; they go to separate fields, so swapping
        // the two calls swaps the two lists.
        instance.sortBinding = sortBinding;
    }

    public static void injectFilterBinding(CategoryDetailsFragment instance, RecyclerViewModel filterBinding) {
        instance.filterBinding = filterBinding;
    }

    public static void injectIconButton(CategoryDetailsFragment instance, IconButtonViewModel iconButton) {
        // The icon button model is stored as headerModel.
        instance.headerModel = iconButton;
    }

    public static void injectNavigation(CategoryDetailsFragment instance, NavigationViewModel navigation) {
        // Stored as navigationModel.
        instance.navigationModel = navigation;
    }

    public static void injectMessage(CategoryDetailsFragment instance, MessageViewModel message) {
        // Stored as messageModel.
        instance.messageModel = message;
    }

    public static void injectStore(CategoryDetailsFragment instance, StoreViewModel store) {
        // Stored as storeModel.
        instance.storeModel = store;
    }

    public static void injectViewModel(CategoryDetailsFragment instance, CategoryViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectProductAdapter(CategoryDetailsFragment instance, ProductListAdapter productAdapter) {
        instance.productAdapter = productAdapter;
    }

    public static void injectFilterAdapter(CategoryDetailsFragment instance, TopLevelFilterAdapter filterAdapter) {
        instance.filterAdapter = filterAdapter;
    }

    public static void injectLinearLayoutManager(CategoryDetailsFragment instance, LinearLayoutManager linearLayoutManager) {
        // The fragment holds both a linear and a grid layout manager at once; this one fills the
        // linear slot.
        instance.linearLayoutManager = linearLayoutManager;
    }

    public static void injectGridLayoutManager(CategoryDetailsFragment instance, GridLayoutManager gridLayoutManager) {
        instance.gridLayoutManager = gridLayoutManager;
    }

    public static void injectDecoration(CategoryDetailsFragment instance, GridSpacingDecoration decoration) {
        // The grid spacing decoration is stored as spacingDecoration.
        instance.spacingDecoration = decoration;
    }

    public static void injectNavigator(CategoryDetailsFragment instance, ShopNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectUserStore(CategoryDetailsFragment instance, UserDataStore userStore) {
        // Stored as userDataStore.
        instance.userDataStore = userStore;
    }
}
