/*
 * Assigns the four injected fields of PhoneVerificationActivity through static setters. The writes
 * go directly to package-private fields, so this class must live in the same package. No checks
 * are made, so passing null leaves the field null.
 */
package com.torvolio.android.raffle.registration.phoneverification;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class PhoneVerificationActivityInjector {
    public static void injectBinding(PhoneVerificationActivity activity, NavigationViewModel binding) {
        activity.binding = binding;
    }

    public static void injectErrorHandler(PhoneVerificationActivity activity, MessageViewModel errorHandler) {
        activity.errorHandler = errorHandler;
    }

    public static void injectViewModelFactory(PhoneVerificationActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(PhoneVerificationActivity activity, ShopNavigator navigator) {
        activity.navigator = navigator;
    }
}
