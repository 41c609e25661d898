/*
 * Dagger factory for AccountAddressViewModel: get and provide resolve the API, session and
 * CartViewModel providers on each call and pass them to newInstance, so every call yields a fresh
 * ViewModel. create builds the factory itself from the three providers.
 */
package com.torvolio.android.navigation.account.settings.addresses.address;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAddressViewModelFactory implements Factory {

    private final Provider<TorvolioApi> repositoryProvider;
    private final Provider<UserDataStore> sessionProvider;
    /**
     * Resolved on each provide call like the other two providers; whether the ViewModels share one
     * CartViewModel depends on how it is bound.
     */
    private final Provider<CartViewModel> userUpdaterProvider;

    public AccountAddressViewModelFactory(Provider<TorvolioApi> repositoryProvider, Provider<UserDataStore> sessionProvider, Provider<CartViewModel> userUpdaterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.userUpdaterProvider = userUpdaterProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AccountAddressViewModel provide() {
        return newInstance(repositoryProvider.get(), sessionProvider.get(), userUpdaterProvider.get());
    }

    public static AccountAddressViewModelFactory create(Provider<TorvolioApi> repositoryProvider, Provider<UserDataStore> sessionProvider, Provider<CartViewModel> userUpdaterProvider) {
        return new AccountAddressViewModelFactory(repositoryProvider, sessionProvider, userUpdaterProvider);
    }

    /**
     * Direct construction path for callers that already hold all three dependencies.
     */
    public static AccountAddressViewModel newInstance(TorvolioApi addressRepository, UserDataStore session, CartViewModel userUpdater) {
        return new AccountAddressViewModel(addressRepository, session, userUpdater);
    }
}
