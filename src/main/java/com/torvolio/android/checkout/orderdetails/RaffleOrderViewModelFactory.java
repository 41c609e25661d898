package com.torvolio.android.checkout.orderdetails;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

/**
 * Every get() or newViewModel() call builds a new RaffleOrderViewModel from whatever the two
 * providers return at that moment. Nothing is cached between calls.
 */
public final class RaffleOrderViewModelFactory implements dagger.a.e_2 {

    private final javax.a.a_2<TorvolioApi> apiProvider;

    private final javax.a.a_2<UserDataStore> sessionProvider;

    @Override
    public Object get() {
        return newViewModel();
    }

    public RaffleOrderViewModelFactory(javax.a.a_2<TorvolioApi> apiProvider, javax.a.a_2<UserDataStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public RaffleOrderViewModel newViewModel() {
        return newInstance(apiProvider.get(), sessionProvider.get());
    }

    public static RaffleOrderViewModelFactory create(javax.a.a_2<TorvolioApi> apiProvider,
                                                     javax.a.a_2<UserDataStore> sessionProvider) {
        return new RaffleOrderViewModelFactory(apiProvider, sessionProvider);
    }

    /**
     * Static path for callers that already hold both dependencies and need no providers.
     */
    public static RaffleOrderViewModel newInstance(TorvolioApi repository, UserDataStore session) {
        return new RaffleOrderViewModel(repository, session);
    }
}
