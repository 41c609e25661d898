package com.torvolio.android.navigation.sms.storesearch;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds a new StoreSearchViewModel on every provide() call, reading both providers each time.
 */
public final class StoreSearchViewModelFactory implements e_2 {
  private final a_2<TorvolioApi> apiProvider;

  private final a_2<CartViewModel> userRepositoryProvider;

  @Override
  public Object get() {
    return provide();
  }

  public StoreSearchViewModelFactory(a_2<TorvolioApi> apiProvider, a_2<CartViewModel> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public StoreSearchViewModel provide() {
    return newInstance(apiProvider.get(), userRepositoryProvider.get());
  }

  /**
   * This overload builds the factory. The overload below builds the view model directly.
   */
  public static StoreSearchViewModelFactory newInstance(a_2<TorvolioApi> apiProvider, a_2<CartViewModel> userRepositoryProvider) {
    return new StoreSearchViewModelFactory(apiProvider, userRepositoryProvider);
  }

  public static StoreSearchViewModel newInstance(TorvolioApi storeApi, CartViewModel userRepository) {
    return new StoreSearchViewModel(storeApi, userRepository);
  }
}
