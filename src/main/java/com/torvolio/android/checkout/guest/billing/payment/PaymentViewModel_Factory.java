/*
 * Dagger factory that creates a new PaymentViewModel on every get() call and asks the provider for
 * a CheckoutViewModel each time. create wraps a provider, and newInstance builds directly from a
 * repository. The view model's constructor is package-private, so this class must stay in the same
 * package.
 */
package com.torvolio.android.checkout.guest.billing.payment;

import com.torvolio.android.checkout.payment.CheckoutViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<CheckoutViewModel> repositoryProvider;

  public PaymentViewModel_Factory(Provider<CheckoutViewModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<CheckoutViewModel> repositoryProvider) {
    return new PaymentViewModel_Factory(repositoryProvider);
  }

  public static PaymentViewModel newInstance(CheckoutViewModel repository) {
    return new PaymentViewModel(repository);
  }
}
