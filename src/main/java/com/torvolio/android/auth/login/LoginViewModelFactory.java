/*
 * Builds a new LoginViewModel on every get(). Three providers supply the constructor arguments,
 * and two more supply fields that are set afterwards through LoginViewModelInjector.
 * userStoreProvider and sessionStoreProvider both yield CartViewModel, so the argument order and
 * the injector calls decide which instance becomes userStore and which becomes sessionStore.
 */
package com.torvolio.android.auth.login;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.db.notification.NotificationRepository;

import javax.inject.Provider;

public final class LoginViewModelFactory implements dagger.internal.Factory {
  private final Provider<TorvolioApi> apiServiceProvider;

  private final Provider<CartViewModel> userStoreProvider;

  private final Provider<NotificationRepository> cardStoreProvider;

  private final Provider<UserDataStore> preferencesProvider;

  private final Provider<CartViewModel> sessionStoreProvider;

  public LoginViewModelFactory(
      Provider<TorvolioApi> apiServiceProvider,
      Provider<CartViewModel> userStoreProvider,
      Provider<NotificationRepository> cardStoreProvider,
      Provider<UserDataStore> preferencesProvider,
      Provider<CartViewModel> sessionStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userStoreProvider = userStoreProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(apiServiceProvider.get(), userStoreProvider.get(), cardStoreProvider.get());
    // Both fields must be set before a login succeeds, since onLoginSuccess calls preferences and
    // sessionStore.
    LoginViewModelInjector.injectPreferences(instance, preferencesProvider.get());
    LoginViewModelInjector.injectSessionStore(instance, sessionStoreProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers; no instance is built until get() is called.
   */
  public static LoginViewModelFactory create(
      Provider<TorvolioApi> apiServiceProvider,
      Provider<CartViewModel> userStoreProvider,
      Provider<NotificationRepository> cardStoreProvider,
      Provider<UserDataStore> preferencesProvider,
      Provider<CartViewModel> sessionStoreProvider) {
    return new LoginViewModelFactory(apiServiceProvider, userStoreProvider, cardStoreProvider, preferencesProvider, sessionStoreProvider);
  }

  public static LoginViewModel newInstance(TorvolioApi apiService, CartViewModel userStore, NotificationRepository contentCardStore) {
    return new LoginViewModel(apiService, userStore, contentCardStore);
  }
}
