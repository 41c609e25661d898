/*
 * Dagger factory for ChangePasswordViewModel. Each call to get pulls a fresh value from each
 * provider and passes both to the package-private constructor, which requires this class to be in
 * the same package. create and newInstance offer the same construction as static calls, with
 * providers or with plain values.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<UserDataStore> sessionProvider;

  private final Provider<TorvolioApi> accountApiProvider;

  public ChangePasswordViewModelFactory(Provider<UserDataStore> sessionProvider,
      Provider<TorvolioApi> accountApiProvider) {
    this.sessionProvider = sessionProvider;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(sessionProvider.get(), accountApiProvider.get());
  }

  public static ChangePasswordViewModelFactory create(Provider<UserDataStore> sessionProvider,
      Provider<TorvolioApi> accountApiProvider) {
    return new ChangePasswordViewModelFactory(sessionProvider, accountApiProvider);
  }

  public static ChangePasswordViewModel newInstance(UserDataStore session, TorvolioApi accountApi) {
    return new ChangePasswordViewModel(session, accountApi);
  }
}
