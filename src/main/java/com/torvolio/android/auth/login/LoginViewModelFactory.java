package com.torvolio.android.auth.login;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.db.notification.NotificationRepository;

import javax.a.a_2;

/**
 * Provider for LoginViewModel. It builds the view model from its three constructor dependencies,
 * then sets preferences and sessionStore by field.
 */
public final class LoginViewModelFactory implements dagger.a.e_2 {
  private final a_2<TorvolioApi> apiServiceProvider;

  private final a_2<CartViewModel> userStoreProvider;

  private final a_2<NotificationRepository> cardStoreProvider;

  private final a_2<UserDataStore> preferencesProvider;

  /**
   * userStore and sessionStore come from separate providers of the same type.
   */
  private final a_2<CartViewModel> sessionStoreProvider;

  public LoginViewModelFactory(
      a_2<TorvolioApi> apiServiceProvider,
      a_2<CartViewModel> userStoreProvider,
      a_2<NotificationRepository> cardStoreProvider,
      a_2<UserDataStore> preferencesProvider,
      a_2<CartViewModel> sessionStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userStoreProvider = userStoreProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both field injections happen before get returns, so the view model is not handed out with
    // null preferences or sessionStore.
    LoginViewModel instance = newInstance(apiServiceProvider.get(), userStoreProvider.get(), cardStoreProvider.get());
    LoginViewModelInjector.injectPreferences(instance, preferencesProvider.get());
    LoginViewModelInjector.injectSessionStore(instance, sessionStoreProvider.get());
    return instance;
  }

  public static LoginViewModelFactory create(
      a_2<TorvolioApi> apiServiceProvider,
      a_2<CartViewModel> userStoreProvider,
      a_2<NotificationRepository> cardStoreProvider,
      a_2<UserDataStore> preferencesProvider,
      a_2<CartViewModel> sessionStoreProvider) {
    return new LoginViewModelFactory(apiServiceProvider, userStoreProvider, cardStoreProvider, preferencesProvider, sessionStoreProvider);
  }

  public static LoginViewModel newInstance(TorvolioApi apiService, CartViewModel userStore, NotificationRepository contentCardStore) {
    return new LoginViewModel(apiService, userStore, contentCardStore);
  }
}
