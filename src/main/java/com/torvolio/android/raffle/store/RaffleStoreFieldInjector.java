/*
 * Static setters that write each injected dependency straight into a field of a
 * RaffleStoreSelectActivity, one method per field. Each setter takes the target activity and a
 * value and makes a single assignment with no checks, so a null argument is stored as null. The
 * fields they write are package-visible, which is why this class sits in the activity's package.
 * Three setters take an IconButtonViewModel and three take a RecyclerViewModel, so a caller must
 * choose the setter by the field it targets, not by the value's type.
 */
package com.torvolio.android.raffle.store;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;
import com.torvolio.android.raffle.store.list.FcfsStoreListModel;
import com.torvolio.android.raffle.store.list.MutableStoreListModel;
import com.torvolio.android.raffle.store.list.SortedStoreListModel;

public final class RaffleStoreFieldInjector {
    public static void setStoreListBinding(RaffleStoreSelectActivity instance, NavigationViewModel storeListBinding) {
        instance.storeListBinding = storeListBinding;
    }

    public static void setFooterBinding(RaffleStoreSelectActivity instance, MessageViewModel footerBinding) {
        instance.footerBinding = footerBinding;
    }

    public static void setPrimaryButtonBinding(RaffleStoreSelectActivity instance, IconButtonViewModel primaryButtonBinding) {
        instance.primaryButtonBinding = primaryButtonBinding;
    }

    public static void setSecondaryButtonBinding(RaffleStoreSelectActivity instance, IconButtonViewModel secondaryButtonBinding) {
        instance.secondaryButtonBinding = secondaryButtonBinding;
    }

    public static void setTertiaryButtonBinding(RaffleStoreSelectActivity instance, IconButtonViewModel tertiaryButtonBinding) {
        instance.tertiaryButtonBinding = tertiaryButtonBinding;
    }

    public static void setHeaderBinding(RaffleStoreSelectActivity instance, RecyclerViewModel headerBinding) {
        instance.headerBinding = headerBinding;
    }

    public static void setEmptyStateBinding(RaffleStoreSelectActivity instance, RecyclerViewModel emptyStateBinding) {
        instance.emptyStateBinding = emptyStateBinding;
    }

    public static void setLoadingBinding(RaffleStoreSelectActivity instance, RecyclerViewModel loadingBinding) {
        instance.loadingBinding = loadingBinding;
    }

    /**
     * The presenter is the place-search model; the activity later gives it a click listener that
     * opens place autocomplete, and it receives the picked address text.
     */
    public static void setPresenter(RaffleStoreSelectActivity instance, StoreItemViewModel presenter) {
        instance.presenter = presenter;
    }

    /**
     * The factory stored here is what onCreate passes to ViewModelProviders, so it must be set
     * before onCreate runs.
     */
    public static void setViewModelFactory(RaffleStoreSelectActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setNavigator(RaffleStoreSelectActivity instance, ShopNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Here the raffle list is a SortedStoreListModel, while the first-come list and the
     * selected-store strip use the two other list model types below.
     */
    public static void setRaffleStoreAdapter(RaffleStoreSelectActivity instance, SortedStoreListModel raffleStoreAdapter) {
        instance.raffleStoreAdapter = raffleStoreAdapter;
    }

    public static void setFcfsStoreAdapter(RaffleStoreSelectActivity instance, FcfsStoreListModel fcfsStoreAdapter) {
        instance.fcfsStoreAdapter = fcfsStoreAdapter;
    }

    public static void setSelectedStoreAdapter(RaffleStoreSelectActivity instance, MutableStoreListModel selectedStoreAdapter) {
        instance.selectedStoreAdapter = selectedStoreAdapter;
    }
}
