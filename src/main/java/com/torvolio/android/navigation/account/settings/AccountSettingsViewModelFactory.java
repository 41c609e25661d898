/*
 * Dagger Factory that builds AccountSettingsViewModel from six providers, one for each constructor
 * argument. get() asks every provider for a value on each call and passes the values to
 * newInstance, so each call returns a new view model. create only wraps the providers. newInstance
 * gives code outside this package a way to reach the package-private constructor.
 */
package com.torvolio.android.navigation.account.settings;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.db.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModelFactory implements Factory<AccountSettingsViewModel> {

    /**
     * The providers themselves are stored rather than their values, so nothing is resolved until
     * get() is called.
     */
    private final Provider<TorvolioApi> accountApiProvider;
    private final Provider<SessionManager> cartRepositoryProvider;
    private final Provider<UserDataStore> preferencesProvider;
    private final Provider<SessionTokenStore> wishlistRepositoryProvider;
    private final Provider<CartViewModel> userSessionProvider;
    private final Provider<NotificationRepository> databaseProvider;

    public AccountSettingsViewModelFactory(Provider<TorvolioApi> accountApiProvider,
                                           Provider<SessionManager> cartRepositoryProvider,
                                           Provider<UserDataStore> preferencesProvider,
                                           Provider<SessionTokenStore> wishlistRepositoryProvider,
                                           Provider<CartViewModel> userSessionProvider,
                                           Provider<NotificationRepository> databaseProvider) {
        this.accountApiProvider = accountApiProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.wishlistRepositoryProvider = wishlistRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AccountSettingsViewModel get() {
        // Arguments follow the constructor's order (accountApi, cartRepository, preferences,
        // wishlistRepository, userSession, database), which differs from the view model's field
        // order; all six types differ, so a swapped pair would not compile.
        return newInstance(
                accountApiProvider.get(),
                cartRepositoryProvider.get(),
                preferencesProvider.get(),
                wishlistRepositoryProvider.get(),
                userSessionProvider.get(),
                databaseProvider.get());
    }

    /**
     * Static entry point that only stores the providers; no provider is called until get().
     */
    public static AccountSettingsViewModelFactory create(Provider<TorvolioApi> accountApiProvider,
                                              Provider<SessionManager> cartRepositoryProvider,
                                              Provider<UserDataStore> preferencesProvider,
                                              Provider<SessionTokenStore> wishlistRepositoryProvider,
                                              Provider<CartViewModel> userSessionProvider,
                                              Provider<NotificationRepository> databaseProvider) {
        return new AccountSettingsViewModelFactory(
                accountApiProvider,
                cartRepositoryProvider,
                preferencesProvider,
                wishlistRepositoryProvider,
                userSessionProvider,
                databaseProvider);
    }

    /**
     * Builds a view model from ready values with no Provider involved, the same construction get()
     * performs after resolving its providers.
     */
    public static AccountSettingsViewModel newInstance(TorvolioApi accountApi,
                                                       SessionManager cartRepository,
                                                       UserDataStore preferences,
                                                       SessionTokenStore wishlistRepository,
                                                       CartViewModel userSession,
                                                       NotificationRepository database) {
        return new AccountSettingsViewModel(
                accountApi,
                cartRepository,
                preferences,
                wishlistRepository,
                userSession,
                database);
    }

}
