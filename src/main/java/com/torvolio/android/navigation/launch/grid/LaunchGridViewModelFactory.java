/*
 * Dagger factory that builds a new LaunchGridViewModel from the provided TorvolioApi on each get.
 * Because the constructor calls loadInitial, every instance starts its first request at once.
 */
package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.api.TorvolioApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LaunchGridViewModelFactory implements Factory {
    private Provider<TorvolioApi> serviceProvider;

    public LaunchGridViewModelFactory(Provider<TorvolioApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public static LaunchGridViewModel newViewModel(TorvolioApi service) {
        return new LaunchGridViewModel(service);
    }

    public LaunchGridViewModel provideViewModel() {
        return newViewModel(serviceProvider.get());
    }
}
