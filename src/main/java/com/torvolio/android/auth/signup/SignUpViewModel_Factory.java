/*
 * Dagger factory that builds SignUpViewModel, taking a TorvolioApi from its provider on every get.
 */
package com.torvolio.android.auth.signup;

import com.torvolio.android.api.TorvolioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<TorvolioApi> apiProvider;

  @Override
  public SignUpViewModel get() {
    return createViewModel();
  }

  public SignUpViewModel_Factory(Provider<TorvolioApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public SignUpViewModel createViewModel() {
    // Each call makes a new view model with a fresh apiProvider.get() result.
    return newInstance(apiProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<TorvolioApi> apiProvider) {
    return new SignUpViewModel_Factory(apiProvider);
  }

  public static SignUpViewModel newInstance(TorvolioApi api) {
    return new SignUpViewModel(api);
  }
}
