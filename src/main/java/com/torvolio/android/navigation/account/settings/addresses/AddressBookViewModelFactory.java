/*
 * Supplies AddressBookViewModel instances for Dagger: get and provide read the API and session
 * providers and pass them to newInstance, which calls the package-private constructor. Each call
 * builds a new ViewModel, and that construction starts loading addresses at once.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookViewModelFactory implements Factory {
    private final Provider<TorvolioApi> addressRepositoryProvider;
    private final Provider<UserDataStore> sessionProvider;

    public AddressBookViewModelFactory(Provider<TorvolioApi> addressRepositoryProvider, Provider<UserDataStore> sessionProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AddressBookViewModel provide() {
        return newInstance(addressRepositoryProvider.get(), sessionProvider.get());
    }

    public static AddressBookViewModelFactory create(Provider<TorvolioApi> addressRepositoryProvider, Provider<UserDataStore> sessionProvider) {
        return new AddressBookViewModelFactory(addressRepositoryProvider, sessionProvider);
    }

    /**
     * Static path that skips the providers; callers must pass dependencies they have already
     * resolved.
     */
    public static AddressBookViewModel newInstance(TorvolioApi addressRepository, UserDataStore session) {
        return new AddressBookViewModel(addressRepository, session);
    }
}
