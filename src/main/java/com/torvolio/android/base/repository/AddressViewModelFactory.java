/*
 * Dagger factory that builds a new AddressViewModel on each provide or get call, taking its
 * CartViewModel from the injected provider.
 */
package com.torvolio.android.base.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressViewModelFactory implements Factory {
    private final Provider<CartViewModel> userInteractorProvider;

    @Override
    public Object get() {
        return provide();
    }

    public AddressViewModelFactory(Provider<CartViewModel> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public AddressViewModel provide() {
        // The provider is asked again on each call. Whether several view models share one
        // CartViewModel therefore depends on how that provider is scoped.
        return newInstance(userInteractorProvider.get());
    }

    public static AddressViewModelFactory create(Provider<CartViewModel> userInteractorProvider) {
        return new AddressViewModelFactory(userInteractorProvider);
    }

    public static AddressViewModel newInstance(CartViewModel userInteractor) {
        return new AddressViewModel(userInteractor);
    }
}
