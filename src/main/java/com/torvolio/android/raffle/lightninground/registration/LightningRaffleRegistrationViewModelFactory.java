/*
 * Dagger factory that builds LightningRaffleRegistrationViewModel from four providers: the API,
 * the product Store, the user session and the CartViewModel used as a clock. get() reads each
 * provider once per call and passes the values to proxyProvideInstance, so every call builds a new
 * view model. The static create and proxyProvideInstance methods let callers build the factory or
 * the view model without using the package-private constructor directly.
 */
package com.torvolio.android.raffle.lightninground.registration;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightningRaffleRegistrationViewModelFactory implements Factory<LightningRaffleRegistrationViewModel> {
  private final Provider<TorvolioApi> apiProvider;

  private final Provider<Store<LaunchProduct, BarCode>> productStoreProvider;

  private final Provider<UserDataStore> userSessionProvider;

  private final Provider<CartViewModel> clockProvider;

  public LightningRaffleRegistrationViewModelFactory(Provider<TorvolioApi> apiProvider,
      Provider<Store<LaunchProduct, BarCode>> productStoreProvider,
      Provider<UserDataStore> userSessionProvider, Provider<CartViewModel> clockProvider) {
    this.apiProvider = apiProvider;
    this.productStoreProvider = productStoreProvider;
    this.userSessionProvider = userSessionProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LightningRaffleRegistrationViewModel get() {
    // The provider values are passed in the order the view model constructor expects: API, product
    // store, session, clock.
    return proxyProvideInstance(apiProvider.get(), productStoreProvider.get(), userSessionProvider.get(), clockProvider.get());
  }

  public static LightningRaffleRegistrationViewModelFactory create(
      Provider<TorvolioApi> apiProvider,
      Provider<Store<LaunchProduct, BarCode>> productStoreProvider,
      Provider<UserDataStore> userSessionProvider, Provider<CartViewModel> clockProvider) {
    return new LightningRaffleRegistrationViewModelFactory(apiProvider, productStoreProvider, userSessionProvider, clockProvider);
  }

  /**
   * Public, so code that cannot see the package-private constructor can still build the view model
   * from ready-made dependencies.
   */
  public static LightningRaffleRegistrationViewModel proxyProvideInstance(
      TorvolioApi api,
      Store<LaunchProduct, BarCode> productStore,
      UserDataStore userSession,
      CartViewModel clock
  ) {
    return new LightningRaffleRegistrationViewModel(api, productStore, userSession, clock);
  }
}
