/*
 * Dagger factory for GuestBillingViewModel. get takes a CheckoutViewModel from the provider on
 * each call and builds a new view model, so no instance is cached. The static create and
 * newInstance methods expose the same two steps separately.
 */
package com.torvolio.android.checkout.guest.billing;

import com.torvolio.android.checkout.payment.CheckoutViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestBillingViewModelFactory implements Factory<GuestBillingViewModel> {
  private final Provider<CheckoutViewModel> checkoutViewModelProvider;

  public GuestBillingViewModelFactory(Provider<CheckoutViewModel> checkoutViewModelProvider) {
    this.checkoutViewModelProvider = checkoutViewModelProvider;
  }

  @Override
  public GuestBillingViewModel get() {
    return newInstance(checkoutViewModelProvider.get());
  }

  public static GuestBillingViewModelFactory create(Provider<CheckoutViewModel> checkoutViewModelProvider) {
    return new GuestBillingViewModelFactory(checkoutViewModelProvider);
  }

  public static GuestBillingViewModel newInstance(CheckoutViewModel repository) {
    return new GuestBillingViewModel(repository);
  }
}
