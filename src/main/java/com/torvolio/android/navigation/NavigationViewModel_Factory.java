package com.torvolio.android.navigation;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.db.notification.NotificationRepository;
import com.nytimes.android.external.store3.a.a.j;

import java.util.List;

/**
 * Builds a new NavigationViewModel on each get(). Constructor arguments are passed in the order
 * store, UserDataStore, CartViewModel, NotificationRepository.
 */
public final class NavigationViewModel_Factory implements dagger.a.e_2 {
  private javax.a.a_2<j<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.a.a.a_2>> userRepositoryProvider;

  private javax.a.a_2<UserDataStore> sessionRepositoryProvider;

  private javax.a.a_2<CartViewModel> userProvider;

  private javax.a.a_2<NotificationRepository> notificationRepositoryProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * Every provider is queried again on each call.
   */
  public NavigationViewModel createViewModel() {
    return newInstance(
        userRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        userProvider.get(),
        notificationRepositoryProvider.get());
  }

  public static NavigationViewModel newInstance(
      j<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.a.a.a_2> wineBarStore,
      UserDataStore userDataStore,
      CartViewModel cartViewModel,
      NotificationRepository notificationRepository) {
    return new NavigationViewModel(
        wineBarStore, userDataStore, cartViewModel, notificationRepository);
  }
}
