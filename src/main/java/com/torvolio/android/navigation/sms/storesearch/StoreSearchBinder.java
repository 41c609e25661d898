/*
 * Field setters for StoreSearchBaseActivity: each static method stores one dependency in the
 * matching package-private field. The activity reads most of these fields during onCreate, so they
 * must be set before the base onCreate runs.
 */
package com.torvolio.android.navigation.sms.storesearch;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.sms.storesearch.adapter.SelectableStoreListAdapter;
import com.torvolio.android.navigation.sms.storesearch.adapter.StoreListAdapter;
import com.torvolio.android.raffle.store.list.MutableStoreListModel;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

public final class StoreSearchBinder
{

    public StoreSearchBinder()
    {
    }

    /**
     * Toolbar model; onCreate sets its title and wires its navigation click to cancel the screen.
     */
    public static void setToolbarBinding(StoreSearchBaseActivity storesearchbaseactivity, NavigationViewModel navigationviewmodel)
    {
        storesearchbaseactivity.toolbarBinding = navigationviewmodel;
    }

    /**
     * Empty-state model that onError uses to show error messages.
     */
    public static void setEmptyStateBinding(StoreSearchBaseActivity storesearchbaseactivity, MessageViewModel messageviewmodel)
    {
        storesearchbaseactivity.emptyStateBinding = messageviewmodel;
    }

    /**
     * Location prompt model; the activity switches it between the permission request and the
     * no-stores message.
     */
    public static void setLocationPromptState(StoreSearchBaseActivity storesearchbaseactivity, IconButtonViewModel iconbuttonviewmodel)
    {
        storesearchbaseactivity.locationPromptState = iconbuttonviewmodel;
    }

    /**
     * Panel that updateButtons shows for a null store list; errors and the start of location
     * updates hide it.
     */
    public static void setStoresPanelState(StoreSearchBaseActivity storesearchbaseactivity, IconButtonViewModel iconbuttonviewmodel)
    {
        storesearchbaseactivity.storesPanelState = iconbuttonviewmodel;
    }

    /**
     * Second panel, shown and hidden under the same conditions as the stores panel.
     */
    public static void setSelectedPanelState(StoreSearchBaseActivity storesearchbaseactivity, IconButtonViewModel iconbuttonviewmodel)
    {
        storesearchbaseactivity.selectedPanelState = iconbuttonviewmodel;
    }

    /**
     * Recycler setup for the non-pickup store list, built in onCreate with a vertical layout.
     */
    public static void setStoresListDecor(StoreSearchBaseActivity storesearchbaseactivity, RecyclerViewModel recyclerviewmodel)
    {
        storesearchbaseactivity.storesListDecor = recyclerviewmodel;
    }

    /**
     * Recycler setup for the pickup store list, built in onCreate with a vertical layout.
     */
    public static void setSelectedListDecor(StoreSearchBaseActivity storesearchbaseactivity, RecyclerViewModel recyclerviewmodel)
    {
        storesearchbaseactivity.selectedListDecor = recyclerviewmodel;
    }

    /**
     * Recycler setup for the horizontal strip that shows the current selection.
     */
    public static void setSelectedListDecorTop(StoreSearchBaseActivity storesearchbaseactivity, RecyclerViewModel recyclerviewmodel)
    {
        storesearchbaseactivity.selectedListDecorTop = recyclerviewmodel;
    }

    /**
     * Address field: tapping it opens place search, and it shows the picked place's address.
     */
    public static void setAddressField(StoreSearchBaseActivity storesearchbaseactivity, StoreItemViewModel storeitemviewmodel)
    {
        storesearchbaseactivity.addressField = storeitemviewmodel;
    }

    /**
     * onCreate uses this to obtain the StoreSearchViewModel, so it must be set first.
     */
    public static void setViewModelFactory(StoreSearchBaseActivity storesearchbaseactivity, ViewModelProvider.Factory factory)
    {
        storesearchbaseactivity.viewModelFactory = factory;
    }

    /**
     * Used to open settings from the Play services update dialog.
     */
    public static void setNavigator(StoreSearchBaseActivity storesearchbaseactivity, ShopNavigator shopnavigator)
    {
        storesearchbaseactivity.navigator = shopnavigator;
    }

    public static void setStoresAdapter(StoreSearchBaseActivity storesearchbaseactivity, StoreListAdapter storelistadapter)
    {
        storesearchbaseactivity.storesAdapter = storelistadapter;
    }

    public static void setSelectedAdapter(StoreSearchBaseActivity storesearchbaseactivity, SelectableStoreListAdapter selectablestorelistadapter)
    {
        storesearchbaseactivity.selectedAdapter = selectablestorelistadapter;
    }

    /**
     * Holds the current selection; saveSelectedStores returns its contents and persists its first
     * store.
     */
    public static void setSelectedStoresAdapter(StoreSearchBaseActivity storesearchbaseactivity, MutableStoreListModel mutablestorelistmodel)
    {
        storesearchbaseactivity.selectedStoresAdapter = mutablestorelistmodel;
    }

    /**
     * userDataStore may stay null; saveSelectedStores checks it before some of its uses.
     */
    public static void setUserDataStore(StoreSearchBaseActivity storesearchbaseactivity, UserDataStore userdatastore)
    {
        storesearchbaseactivity.userDataStore = userdatastore;
    }

    /**
     * saveSelectedStores always uses this to set the preferred store and, for cart launches, the
     * local store.
     */
    public static void setStoreTracker(StoreSearchBaseActivity storesearchbaseactivity, CartViewModel cartviewmodel)
    {
        storesearchbaseactivity.storeTracker = cartviewmodel;
    }
}
