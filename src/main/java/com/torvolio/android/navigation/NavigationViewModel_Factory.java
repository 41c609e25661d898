/*
 * Dagger factory that builds NavigationViewModel from four providers, asking each provider once
 * per get() call and passing the values in constructor order: wins store, user data store, cart
 * view model and notification repository.
 */
package com.torvolio.android.navigation;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.db.notification.NotificationRepository;
import com.nytimes.android.external.store3.base.impl.Store;

import java.util.List;

public final class NavigationViewModel_Factory implements dagger.internal.Factory {
  /**
   * Supplies the wins store, passed first to the constructor despite the field name.
   */
  private javax.inject.Provider<Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode>> userRepositoryProvider;

  /**
   * Supplies the UserDataStore, passed second.
   */
  private javax.inject.Provider<UserDataStore> sessionRepositoryProvider;

  /**
   * Supplies the CartViewModel, passed third.
   */
  private javax.inject.Provider<CartViewModel> userProvider;

  /**
   * Supplies the NotificationRepository, passed last.
   */
  private javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;

  public NavigationViewModel_Factory(
      javax.inject.Provider<Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode>> userRepositoryProvider,
      javax.inject.Provider<UserDataStore> sessionRepositoryProvider,
      javax.inject.Provider<CartViewModel> userProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userProvider = userProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  public NavigationViewModel createViewModel() {
    return newInstance(
        userRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        userProvider.get(),
        notificationRepositoryProvider.get());
  }

  /**
   * Builds the view model from values already in hand, without the providers; the constructor is
   * package-private, so this must stay in the same package.
   */
  public static NavigationViewModel newInstance(
      Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode> wineBarStore,
      UserDataStore userDataStore,
      CartViewModel cartViewModel,
      NotificationRepository notificationRepository) {
    return new NavigationViewModel(
        wineBarStore, userDataStore, cartViewModel, notificationRepository);
  }
}
