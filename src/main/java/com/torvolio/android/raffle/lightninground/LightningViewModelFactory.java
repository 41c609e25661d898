/*
 * Dagger factory for LightningViewModel: each get call pulls a CartViewModel from the provider and
 * builds a fresh view model, so no instance is shared between calls.
 */
package com.torvolio.android.raffle.lightninground;

import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightningViewModelFactory implements Factory {
    private final Provider<CartViewModel> userInteractorProvider;

    public LightningViewModelFactory(Provider<CartViewModel> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public LightningViewModel createViewModel() {
        return newInstance(userInteractorProvider.get());
    }

    /**
     * The overloads differ by argument: a Provider builds the factory, and a CartViewModel builds
     * the view model directly.
     */
    public static LightningViewModelFactory newInstance(Provider<CartViewModel> userInteractorProvider) {
        return new LightningViewModelFactory(userInteractorProvider);
    }

    public static LightningViewModel newInstance(CartViewModel userInteractor) {
        return new LightningViewModel(userInteractor);
    }
}
