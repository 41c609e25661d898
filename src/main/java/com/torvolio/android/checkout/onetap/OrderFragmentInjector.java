/*
 * Static setters that each store one dependency straight into one field of a
 * OneTapCheckoutFragment. They only assign, so they must run before the fragment reads those
 * fields.
 */
package com.torvolio.android.checkout.onetap;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;

public final class OrderFragmentInjector {
    public static void injectEventTracker(OneTapCheckoutFragment instance, ShopNavigator dependency) {
        // The ShopNavigator is stored in the launcher field.
        instance.launcher = dependency;
    }

    public static void injectViewModel(OneTapCheckoutFragment instance, OrderViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectDataBinder(OneTapCheckoutFragment instance, MessageViewModel snackbarConfig) {
        instance.snackbarConfig = snackbarConfig;
    }

    public static void injectAddressBinding(OneTapCheckoutFragment instance, ToggleViewModel dependency) {
        instance.addressConfig = dependency;
    }

    public static void injectHeaderBinding(OneTapCheckoutFragment instance, ToggleViewModel dependency) {
        // The header binding goes into methodConfig.
        instance.methodConfig = dependency;
    }

    public static void injectFooterBinding(OneTapCheckoutFragment instance, ToggleViewModel dependency) {
        // The footer binding goes into billingConfig.
        instance.billingConfig = dependency;
    }
}
