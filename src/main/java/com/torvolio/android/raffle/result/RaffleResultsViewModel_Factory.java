/*
 * Dagger factory that builds a RaffleResultsViewModel from four providers. get pulls one value
 * from each provider and passes them to newInstance in constructor order: API, user data store,
 * product store, myLaunchProductsStore. It builds a new view model on every call; whether those
 * arguments are shared instances depends on how each provider is bound. create and newInstance are
 * static entry points that wrap the two constructors.
 */
package com.torvolio.android.raffle.result;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.Store;

import java.util.List;

public final class RaffleResultsViewModel_Factory implements dagger.internal.Factory<RaffleResultsViewModel> {
  /**
   * Providers are stored rather than values, so each get call can receive the instances their
   * bindings hand out at that time.
   */
  private final javax.inject.Provider<TorvolioApi> apiProvider;

  private final javax.inject.Provider<UserDataStore> keyFactoryProvider;

  private final javax.inject.Provider<Store<LaunchProduct,
      com.nytimes.android.external.store3.base.impl.BarCode>> productStoreProvider;

  private final javax.inject.Provider<Store<List<ShortMyLaunchProduct>,
      com.nytimes.android.external.store3.base.impl.BarCode>> myLaunchProductsStoreProvider;

  public RaffleResultsViewModel_Factory(javax.inject.Provider<TorvolioApi> apiProvider,
      javax.inject.Provider<UserDataStore> keyFactoryProvider,
      javax.inject.Provider<Store<LaunchProduct,
          com.nytimes.android.external.store3.base.impl.BarCode>> productStoreProvider,
      javax.inject.Provider<Store<List<ShortMyLaunchProduct>,
          com.nytimes.android.external.store3.base.impl.BarCode>> myLaunchProductsStoreProvider) {
    this.apiProvider = apiProvider;
    this.keyFactoryProvider = keyFactoryProvider;
    this.productStoreProvider = productStoreProvider;
    this.myLaunchProductsStoreProvider = myLaunchProductsStoreProvider;
  }

  @Override
  public RaffleResultsViewModel get() {
    // Providers are queried here, never in the constructor, so building the factory creates no
    // dependencies.
    return newInstance(apiProvider.get(), keyFactoryProvider.get(), productStoreProvider.get(), myLaunchProductsStoreProvider.get());
  }

  public static RaffleResultsViewModel_Factory create(javax.inject.Provider<TorvolioApi> apiProvider,
      javax.inject.Provider<UserDataStore> keyFactoryProvider,
      javax.inject.Provider<Store<LaunchProduct,
          com.nytimes.android.external.store3.base.impl.BarCode>> productStoreProvider,
      javax.inject.Provider<Store<List<ShortMyLaunchProduct>,
          com.nytimes.android.external.store3.base.impl.BarCode>> myLaunchProductsStoreProvider) {
    return new RaffleResultsViewModel_Factory(apiProvider, keyFactoryProvider, productStoreProvider, myLaunchProductsStoreProvider);
  }

  public static RaffleResultsViewModel newInstance(TorvolioApi apiService, UserDataStore keyFactory,
      Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode> productStore, Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode> myLaunchProductsStore) {
    // This class shares the view model's package, which lets it call the package-private
    // constructor directly.
    return new RaffleResultsViewModel(apiService, keyFactory, productStore, myLaunchProductsStore);
  }
}
