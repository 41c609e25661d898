/*
 * Static setters that write each injected collaborator straight into PaymentFormActivity's
 * package-private fields, which is why those fields cannot be private and this class must share
 * the activity's package. Each method assigns exactly one field and checks nothing, so a null
 * argument leaves the field null until onCreate or a click handler dereferences it.
 */
package com.torvolio.android.checkout.guest.billing.payment;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class PaymentFormActivityInjector {

    public static void injectPaymentBinding(PaymentFormActivity activity, NavigationViewModel paymentBinding) {
        activity.paymentBinding = paymentBinding;
    }

    public static void injectErrorHandler(PaymentFormActivity activity, MessageViewModel errorHandler) {
        activity.errorHandler = errorHandler;
    }

    public static void injectFormState(PaymentFormActivity activity, FieldValidationViewModel formState) {
        activity.formState = formState;
    }

    public static void injectViewModelFactory(PaymentFormActivity activity, MapViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectTracker(PaymentFormActivity activity, ShopNavigator tracker) {
        activity.tracker = tracker;
    }

}
