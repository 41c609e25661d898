/*
 * Dagger factory that builds StoreAvailabilityViewModel: get takes a fresh TorvolioApi from the
 * provider on each call and passes it to the view model's constructor. create wraps a provider,
 * and newInstance builds a view model from an API object directly.
 */
package com.torvolio.android.raffle.store;

import com.torvolio.android.api.TorvolioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAvailabilityViewModelFactory implements Factory<StoreAvailabilityViewModel> {
    private final Provider<TorvolioApi> storeApiProvider;

    public StoreAvailabilityViewModelFactory(Provider<TorvolioApi> storeApiProvider) {
        this.storeApiProvider = storeApiProvider;
    }

    @Override
    public StoreAvailabilityViewModel get() {
        return newInstance(storeApiProvider.get());
    }

    public static StoreAvailabilityViewModelFactory create(Provider<TorvolioApi> storeApiProvider) {
        return new StoreAvailabilityViewModelFactory(storeApiProvider);
    }

    /**
     * Skips the provider and uses the API object as given, which lets callers supply their own
     * instance.
     */
    public static StoreAvailabilityViewModel newInstance(TorvolioApi storeApi) {
        return new StoreAvailabilityViewModel(storeApi);
    }
}
