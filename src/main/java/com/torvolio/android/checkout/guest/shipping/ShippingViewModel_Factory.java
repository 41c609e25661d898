/*
 * Dagger factory that builds a fresh ShippingViewModel on every get() call, pulling a
 * CheckoutViewModel from the provider each time. The static create wraps a provider, and
 * newInstance takes a repository directly. The view model's constructor is package-private, so
 * this factory has to stay in its package.
 */
package com.torvolio.android.checkout.guest.shipping;

import com.torvolio.android.checkout.payment.CheckoutViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingViewModel_Factory implements Factory<ShippingViewModel> {
  private final Provider<CheckoutViewModel> repositoryProvider;

  public ShippingViewModel_Factory(Provider<CheckoutViewModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShippingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShippingViewModel_Factory create(Provider<CheckoutViewModel> repositoryProvider) {
    return new ShippingViewModel_Factory(repositoryProvider);
  }

  public static ShippingViewModel newInstance(CheckoutViewModel repository) {
    return new ShippingViewModel(repository);
  }
}
