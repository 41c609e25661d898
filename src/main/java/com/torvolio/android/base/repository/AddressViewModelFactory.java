package com.torvolio.android.base.repository;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds AddressViewModel from one provider.
 */
public final class AddressViewModelFactory implements e_2 {
    private final a_2<CartViewModel> userInteractorProvider;

    @Override
    public Object get() {
        return provide();
    }

    public AddressViewModelFactory(a_2<CartViewModel> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    /**
     * Each call reads the provider and returns a new AddressViewModel.
     */
    public AddressViewModel provide() {
        return newInstance(userInteractorProvider.get());
    }

    public static AddressViewModelFactory create(a_2<CartViewModel> userInteractorProvider) {
        return new AddressViewModelFactory(userInteractorProvider);
    }

    /**
     * For callers already holding the dependency; it skips the provider.
     */
    public static AddressViewModel newInstance(CartViewModel userInteractor) {
        return new AddressViewModel(userInteractor);
    }
}
