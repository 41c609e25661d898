/*
 * Dagger factory: each get call asks the provider for a CheckoutViewModel and builds a new
 * AddressValidationViewModel around it.
 */
package com.torvolio.android.checkout.addressvalidation;

import javax.inject.Provider;

import com.torvolio.android.checkout.payment.CheckoutViewModel;

import dagger.internal.Factory;

public final class AddressValidationViewModel_Factory implements Factory<AddressValidationViewModel> {
  private final Provider<CheckoutViewModel> provider;

  @Override
  public AddressValidationViewModel get() {
    return provideViewModel();
  }

  public AddressValidationViewModel_Factory(Provider<CheckoutViewModel> provider) {
    this.provider = provider;
  }

  public AddressValidationViewModel provideViewModel() {
    return create(provider.get());
  }

  public static AddressValidationViewModel_Factory create(Provider<CheckoutViewModel> provider) {
    return new AddressValidationViewModel_Factory(provider);
  }

  /**
   * Lets callers that already hold a CheckoutViewModel build the view model without a Provider;
   * provideViewModel delegates here.
   */
  public static AddressValidationViewModel create(CheckoutViewModel repository) {
    return new AddressValidationViewModel(repository);
  }
}
