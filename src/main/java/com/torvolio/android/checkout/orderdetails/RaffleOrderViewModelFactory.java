/*
 * Dagger factory that creates RaffleOrderViewModel from an API and a user store taken from
 * providers. The untyped get() delegates to newViewModel.
 */
package com.torvolio.android.checkout.orderdetails;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

public final class RaffleOrderViewModelFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<TorvolioApi> apiProvider;

    private final javax.inject.Provider<UserDataStore> sessionProvider;

    @Override
    public Object get() {
        return newViewModel();
    }

    public RaffleOrderViewModelFactory(javax.inject.Provider<TorvolioApi> apiProvider, javax.inject.Provider<UserDataStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Asks each provider on every call, so each view model gets whatever instance the provider
     * hands out at that moment.
     */
    public RaffleOrderViewModel newViewModel() {
        return newInstance(apiProvider.get(), sessionProvider.get());
    }

    public static RaffleOrderViewModelFactory create(javax.inject.Provider<TorvolioApi> apiProvider,
                                                     javax.inject.Provider<UserDataStore> sessionProvider) {
        return new RaffleOrderViewModelFactory(apiProvider, sessionProvider);
    }

    /**
     * Static path for callers that already hold both dependencies. Being in the same package, it
     * can reach the package-private constructor.
     */
    public static RaffleOrderViewModel newInstance(TorvolioApi repository, UserDataStore session) {
        return new RaffleOrderViewModel(repository, session);
    }
}
