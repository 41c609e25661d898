/*
 * Static setters that each write one argument into one field of a StoreFinderActivity and do
 * nothing else, so an outside caller can fill the activity's view-model configs and collaborators
 * one by one.
 */
package com.torvolio.android.navigation.account.storefinder;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.account.storefinder.adapter.StoreFinderAdapter;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

public final class StoreFinderInjector
{

    /**
     * Arguments are stored exactly as given, and none of these setters checks for null.
     */
    public static void setBinding(StoreFinderActivity target, NavigationViewModel localFieldValue)
    {
        target.toolbarConfig = localFieldValue;
    }

    public static void setListBinding(StoreFinderActivity target, MessageViewModel localFieldValue)
    {
        target.snackbarConfig = localFieldValue;
    }

    /**
     * Both empty-view configs share the IconButtonViewModel type, so passing a value to the wrong
     * one of these two setters still compiles but swaps the plain empty view with the
     * no-nearby-stores view.
     */
    public static void setDetailBinding(StoreFinderActivity target, IconButtonViewModel localFieldValue)
    {
        target.emptyViewConfig = localFieldValue;
    }

    public static void setHeaderBinding(StoreFinderActivity target, IconButtonViewModel localFieldValue)
    {
        target.noNearbyStoresEmptyViewConfig = localFieldValue;
    }

    public static void setFooterBinding(StoreFinderActivity target, RecyclerViewModel localFieldValue)
    {
        target.storesRvConfig = localFieldValue;
    }

    /**
     * Takes a StoreItemViewModel from the raffle store UI package and keeps it as the search
     * config.
     */
    public static void setRaffleState(StoreFinderActivity target, StoreItemViewModel localFieldValue)
    {
        target.searchConfig = localFieldValue;
    }

    public static void setFactory(StoreFinderActivity target, androidx.lifecycle.ViewModelProvider.Factory localFieldValue)
    {
        target.factory = localFieldValue;
    }

    public static void setLauncher(StoreFinderActivity target, ShopNavigator localFieldValue)
    {
        target.launcher = localFieldValue;
    }

    /**
     * The layout manager, adapter and decoration are only stored here; nothing in these setters
     * attaches them to a RecyclerView.
     */
    public static void setLayoutManager(StoreFinderActivity target, LinearLayoutManager localFieldValue)
    {
        target.linearLayoutManager = localFieldValue;
    }

    public static void setAdapter(StoreFinderActivity target, StoreFinderAdapter localFieldValue)
    {
        target.storeFinderAdapter = localFieldValue;
    }

    public static void setItemDecoration(StoreFinderActivity target, DividerDecoration localFieldValue)
    {
        target.itemDecoration = localFieldValue;
    }
}
