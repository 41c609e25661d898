/*
 * Dagger factory for PaymentBookViewModel. Each call to get asks both providers for a value and
 * builds a new view model, which immediately starts loading payment methods. create wraps the
 * providers in a factory, and newInstance builds a view model directly. The argument order, api
 * first and session second, matches this constructor but is the reverse of the change-password
 * factory's.
 */
package com.torvolio.android.navigation.account.settings.payments;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentBookViewModelFactory implements Factory<PaymentBookViewModel> {
  private final Provider<TorvolioApi> accountApiProvider;

  private final Provider<UserDataStore> sessionProvider;

  public PaymentBookViewModelFactory(Provider<TorvolioApi> accountApiProvider,
      Provider<UserDataStore> sessionProvider) {
    this.accountApiProvider = accountApiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentBookViewModel get() {
    return newInstance(accountApiProvider.get(), sessionProvider.get());
  }

  public static PaymentBookViewModelFactory create(Provider<TorvolioApi> accountApiProvider,
      Provider<UserDataStore> sessionProvider) {
    return new PaymentBookViewModelFactory(accountApiProvider, sessionProvider);
  }

  public static PaymentBookViewModel newInstance(TorvolioApi accountApi, UserDataStore session) {
    return new PaymentBookViewModel(accountApi, session);
  }
}
