/*
 * Static setters that write a CheckoutUserViewModel into a CheckoutSheetFragment's viewModel field
 * and an AddressViewModel into its oneTapInteractor field.
 */
package com.torvolio.android.checkout.sheet;

import com.torvolio.android.base.repository.AddressViewModel;

public final class CheckoutFragmentInjector {
    public static void injectViewModel(CheckoutSheetFragment instance, CheckoutUserViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectDependency(CheckoutSheetFragment instance, AddressViewModel dependency) {
        instance.oneTapInteractor = dependency;
    }
}
