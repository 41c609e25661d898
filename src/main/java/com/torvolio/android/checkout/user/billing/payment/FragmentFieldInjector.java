/*
 * Static setters that write each injected dependency into CheckoutPaymentFragment's
 * package-private fields; because the fragment's fields are set from this separate class, they
 * cannot be private. The fragment's onViewCreated dereferences viewModelFactory, paymentBinding,
 * alertHelper, userHelper and cartProvider, so every setter must run before the view is created,
 * or those calls hit nulls.
 */
package com.torvolio.android.checkout.user.billing.payment;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class FragmentFieldInjector {
    public static void injectPaymentBinding(
            CheckoutPaymentFragment instance, NavigationViewModel field) {
        instance.paymentBinding = field;
    }

    public static void injectAlertHelper(CheckoutPaymentFragment instance, MessageViewModel field) {
        instance.alertHelper = field;
    }

    public static void injectUserHelper(
            CheckoutPaymentFragment instance, FieldValidationViewModel field) {
        instance.userHelper = field;
    }

    /**
     * Must be set before onViewCreated, which passes it to ViewModelProviders to create
     * PaymentViewModel.
     */
    public static void injectViewModelFactory(CheckoutPaymentFragment instance, MapViewModelFactory field) {
        instance.viewModelFactory = field;
    }

    public static void injectCartProvider(CheckoutPaymentFragment instance, CheckoutViewModel field) {
        instance.cartProvider = field;
    }

    public static void injectAnalyticsTracker(CheckoutPaymentFragment instance, ShopNavigator field) {
        instance.analyticsTracker = field;
    }
}
