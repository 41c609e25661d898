/*
 * Builds PaymentViewModel from three providers. On every get() call it pulls the API, user data
 * store and token API from them, so each call creates a new view model instead of reusing one.
 * newInstance builds one directly from values, and because it lives in the view model's package it
 * can reach the package-private constructor.
 */
package com.torvolio.android.navigation.account.settings.payments.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates {@link PaymentViewModel} instances.
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  private final Provider<TorvolioApi> apiProvider;

  private final Provider<UserDataStore> serviceProvider;

  private final Provider<SchedulingCardApi> tokenProvider;

  public PaymentViewModelFactory(Provider<TorvolioApi> apiProvider,
      Provider<UserDataStore> serviceProvider, Provider<SchedulingCardApi> tokenProvider) {
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public PaymentViewModel get() {
    return newInstance(apiProvider.get(), serviceProvider.get(), tokenProvider.get());
  }

  public static PaymentViewModelFactory create(Provider<TorvolioApi> apiProvider,
      Provider<UserDataStore> serviceProvider, Provider<SchedulingCardApi> tokenProvider) {
    return new PaymentViewModelFactory(apiProvider, serviceProvider, tokenProvider);
  }

  public static PaymentViewModel newInstance(TorvolioApi api, UserDataStore service,
      SchedulingCardApi token) {
    // Constructing the view model immediately starts an address load.
    return new PaymentViewModel(api, service, token);
  }
}
