/*
 * Dagger-style factory for ShortLaunchesViewModel. get and newViewModel read the store and
 * user-data providers on every call and hand the values to newInstance, the one place the
 * package-private constructor is called. That constructor only stores its arguments, so nothing
 * loads until loadLaunches is called.
 */
package com.torvolio.android.mylaunches;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ShortLaunchesViewModelFactory 
    implements Factory<ShortLaunchesViewModel> {
  private Provider<Store<List<ShortMyLaunchProduct>, BarCode>> storeProvider;

  private Provider<UserDataStore> apiProvider;

  public ShortLaunchesViewModelFactory(Provider<Store<List<ShortMyLaunchProduct>, BarCode>> storeProvider, Provider<UserDataStore> apiProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShortLaunchesViewModel get() {  
    return newViewModel();
  }

  public ShortLaunchesViewModel newViewModel() {
    return newInstance(storeProvider.get(), apiProvider.get());
  }

  /**
   * Static entry for callers that already hold the store and user-data dependencies.
   */
  public static ShortLaunchesViewModel newInstance(Store<List<ShortMyLaunchProduct>, BarCode> store, UserDataStore api) {
    return new ShortLaunchesViewModel(store, api);
  }
}
