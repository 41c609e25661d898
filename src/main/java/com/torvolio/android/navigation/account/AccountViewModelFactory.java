/*
 * Factory for AccountViewModel. Each get() pulls one value from each of the four providers and
 * passes them in constructor order to the static provideViewModel, which builds a new view model.
 * Whether those dependencies are shared or new on each call is decided by the providers handed to
 * the constructor.
 */
package com.torvolio.android.navigation.account;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.db.notification.NotificationRepository;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
  private Provider<UserDataStore> apiProvider;

  private Provider<Store<List<ShortMyLaunchProduct>, BarCode>> storeProvider;

  private Provider<CartViewModel> repositoryProvider;

  private Provider<NotificationRepository> daoProvider;

  public AccountViewModelFactory(
      Provider<UserDataStore> apiProvider,
      Provider<Store<List<ShortMyLaunchProduct>, BarCode>> storeProvider,
      Provider<CartViewModel> repositoryProvider,
      Provider<NotificationRepository> daoProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public AccountViewModel get() {
    return createViewModel();
  }

  /**
   * The providers are read in this order: user data store, store, cart, then notifications. If one
   * throws, no later provider is called and no view model is created.
   */
  public AccountViewModel createViewModel() {
    return provideViewModel(
        apiProvider.get(), storeProvider.get(), repositoryProvider.get(), daoProvider.get());
  }

  /**
   * Static, so a view model can be built from values already in hand, without a factory or
   * providers.
   */
  public static AccountViewModel provideViewModel(
      UserDataStore api,
      Store<List<ShortMyLaunchProduct>, BarCode> store,
      CartViewModel repository,
      NotificationRepository dao) {
    return new AccountViewModel(api, store, repository, dao);
  }
}
