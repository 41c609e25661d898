/*
 * Dagger factory that builds a new NikeAuthViewModel on each get() and fills its api and
 * userManager fields from the two providers.
 */
package com.torvolio.android.nikeconnect.auth;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NikeAuthViewModelFactory implements dagger.internal.Factory {
  private final Provider<TorvolioApi> apiProvider;
  private final Provider<UserDataStore> userManagerProvider;

  /**
   * The providers are queried on every call, so each view model receives whatever they supply at
   * that moment.
   */
  public NikeAuthViewModel createViewModel() {
    NikeAuthViewModel viewModel = newViewModel();
    NikeAuthViewModelInjector.injectApi(viewModel, apiProvider.get());
    NikeAuthViewModelInjector.injectUserManager(viewModel, userManagerProvider.get());
    return viewModel;
  }

  public static NikeAuthViewModelFactory create(Provider<TorvolioApi> api, Provider<UserDataStore> userManager) {
    return new NikeAuthViewModelFactory(api, userManager);
  }

  /**
   * Returns an instance with no fields set; only createViewModel injects them.
   */
  public static NikeAuthViewModel newViewModel() {
    return new NikeAuthViewModel();
  }

  public NikeAuthViewModelFactory(Provider<TorvolioApi> apiProvider,
      Provider<UserDataStore> userManagerProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }
}
