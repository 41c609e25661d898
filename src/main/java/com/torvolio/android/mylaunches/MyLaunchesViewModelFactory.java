/*
 * Dagger-style factory that builds MyLaunchesViewModel from five providers. get and newViewModel
 * read every provider on each call and pass the values in constructor order to newInstance, the
 * one place the package-private constructor is invoked. Because that constructor subscribes to
 * auth state and starts loading wins, every get call starts those streams for a new instance.
 */
package com.torvolio.android.mylaunches;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyLaunchesViewModelFactory 
    implements Factory<MyLaunchesViewModel> {
  private Provider<Store<List<ShortMyLaunchProduct>, BarCode>> storeProvider;

  private Provider<UserDataStore> userRepositoryProvider;

  private Provider<CartViewModel> navigatorProvider;

  private Provider<SessionTokenStore> authRepositoryProvider;

  private Provider<TorvolioApi> raffleApiProvider;

  public MyLaunchesViewModelFactory(Provider<Store<List<ShortMyLaunchProduct>, BarCode>> storeProvider, Provider<UserDataStore> userRepositoryProvider, Provider<CartViewModel> navigatorProvider, Provider<SessionTokenStore> authRepositoryProvider, Provider<TorvolioApi> raffleApiProvider) {
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.raffleApiProvider = raffleApiProvider;
  }

  @Override
  public MyLaunchesViewModel get() {  
    return newViewModel();
  }

  public MyLaunchesViewModel newViewModel() {
    // Providers are queried on each call rather than once in the constructor, so every instance
    // gets whatever the providers return at that moment.
    return newInstance(storeProvider.get(), userRepositoryProvider.get(), navigatorProvider.get(), authRepositoryProvider.get(), raffleApiProvider.get());
  }

  /**
   * Static entry for callers that already hold the dependencies and do not need providers.
   */
  public static MyLaunchesViewModel newInstance(Store<List<ShortMyLaunchProduct>, BarCode> launchesStore, UserDataStore userRepository, CartViewModel navigator, SessionTokenStore authRepository, TorvolioApi raffleApi) {
    return new MyLaunchesViewModel(launchesStore, userRepository, navigator, authRepository, raffleApi);
  }
}
