/*
 * Dagger-style factory for StoreSearchViewModel. get() calls provide(), which takes one value from
 * each Provider on every call and builds a fresh ViewModel from them. The two static newInstance
 * overloads build either the factory itself or the ViewModel directly, and the latter reaches the
 * package-private constructor from within this package.
 */
package com.torvolio.android.navigation.sms.storesearch;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreSearchViewModelFactory implements Factory {
  private final Provider<TorvolioApi> apiProvider;

  private final Provider<CartViewModel> userRepositoryProvider;

  @Override
  public Object get() {
    return provide();
  }

  public StoreSearchViewModelFactory(Provider<TorvolioApi> apiProvider, Provider<CartViewModel> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The providers are read again on every call, so two calls may pass different api or repository
   * instances if the providers do not cache them.
   */
  public StoreSearchViewModel provide() {
    return newInstance(apiProvider.get(), userRepositoryProvider.get());
  }

  public static StoreSearchViewModelFactory newInstance(Provider<TorvolioApi> apiProvider, Provider<CartViewModel> userRepositoryProvider) {
    return new StoreSearchViewModelFactory(apiProvider, userRepositoryProvider);
  }

  public static StoreSearchViewModel newInstance(TorvolioApi storeApi, CartViewModel userRepository) {
    return new StoreSearchViewModel(storeApi, userRepository);
  }
}
