/*
 * Static setters that give KillSwitchActivity its navigator, view model factory and message view
 * model, the last one through setBinding. All three are read in onCreate, so they have to be set
 * before it; kStatus is not set here and comes from the intent.
 */
package com.torvolio.android.killswitch;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;

public final class KillSwitchInjector {

    public static void setNavigator(KillSwitchActivity instance, ShopNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setViewModelFactory(KillSwitchActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.kViewModelFactory = viewModelFactory;
    }

    public static void setBinding(KillSwitchActivity instance, MessageViewModel binding) {
        instance.messageViewModel = binding;
    }
}
