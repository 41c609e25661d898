/*
 * Static setters that let the dependency injector write the activity's five package-private
 * collaborator fields. All five must be set before LightningOptInBaseActivity.onCreate, which
 * reads every one of them; onCreate then replaces viewModel with the instance built from
 * viewModelFactory.
 */
package com.torvolio.android.raffle.lightninground;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class LightningOptInInjector {

    public static void setBinding(LightningOptInBaseActivity activity, NavigationViewModel binding) {
        activity.navigationViewModel = binding;
    }

    public static void setViewModelFactory(LightningOptInBaseActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // Needed before onCreate, which builds the view model with it.
        activity.viewModelFactory = viewModelFactory;
    }

    public static void setViewModel(LightningOptInBaseActivity activity, LightningViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void setAuthState(LightningOptInBaseActivity activity, CheckoutState authState) {
        activity.authState = authState;
    }

    public static void setNavigator(LightningOptInBaseActivity activity, ShopNavigator navigator) {
        activity.navigator = navigator;
    }
}
