package com.torvolio.android.raffle.result;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.a.a.j;

import java.util.List;

/**
 * Builds RaffleResultsViewModel from four held dependency sources; each get() fetches all four
 * again and returns a new instance.
 */
public final class RaffleResultsViewModel_Factory implements dagger.a.e_2<RaffleResultsViewModel> {
  private final javax.a.a_2<TorvolioApi> apiProvider;

  private final javax.a.a_2<UserDataStore> keyFactoryProvider;

  private final javax.a.a_2<j<LaunchProduct,
      com.nytimes.android.external.store3.a.a.a_2>> productStoreProvider;

  private final javax.a.a_2<j<List<ShortMyLaunchProduct>,
      com.nytimes.android.external.store3.a.a.a_2>> myLaunchProductsStoreProvider;

  public RaffleResultsViewModel_Factory(javax.a.a_2<TorvolioApi> apiProvider,
      javax.a.a_2<UserDataStore> keyFactoryProvider,
      javax.a.a_2<j<LaunchProduct,
          com.nytimes.android.external.store3.a.a.a_2>> productStoreProvider,
      javax.a.a_2<j<List<ShortMyLaunchProduct>,
          com.nytimes.android.external.store3.a.a.a_2>> myLaunchProductsStoreProvider) {
    this.apiProvider = apiProvider;
    this.keyFactoryProvider = keyFactoryProvider;
    this.productStoreProvider = productStoreProvider;
    this.myLaunchProductsStoreProvider = myLaunchProductsStoreProvider;
  }

  @Override
  public RaffleResultsViewModel get() {
    // The argument order must match the constructor: api, keyFactory, productStore,
    // myLaunchProductsStore. The two stores share a key type and differ only in value type.
    return newInstance(apiProvider.get(), keyFactoryProvider.get(), productStoreProvider.get(), myLaunchProductsStoreProvider.get());
  }

  public static RaffleResultsViewModel_Factory create(javax.a.a_2<TorvolioApi> apiProvider,
      javax.a.a_2<UserDataStore> keyFactoryProvider,
      javax.a.a_2<j<LaunchProduct,
          com.nytimes.android.external.store3.a.a.a_2>> productStoreProvider,
      javax.a.a_2<j<List<ShortMyLaunchProduct>,
          com.nytimes.android.external.store3.a.a.a_2>> myLaunchProductsStoreProvider) {
    return new RaffleResultsViewModel_Factory(apiProvider, keyFactoryProvider, productStoreProvider, myLaunchProductsStoreProvider);
  }

  /**
   * Creates the view model directly from ready values, with no fetch from the held sources.
   */
  public static RaffleResultsViewModel newInstance(TorvolioApi apiService, UserDataStore keyFactory,
      j<LaunchProduct, com.nytimes.android.external.store3.a.a.a_2> productStore, j<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.a.a.a_2> myLaunchProductsStore) {
    return new RaffleResultsViewModel(apiService, keyFactory, productStore, myLaunchProductsStore);
  }
}
