/*
 * Dagger factory for CheckoutUserViewModel: get() takes a CartViewModel from the single provider
 * on every call and passes it to newInstance, which just calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.torvolio.android.checkout.sheet;

import com.torvolio.android.base.repository.CartViewModel;

public final class CheckoutUserViewModel_Factory implements dagger.internal.Factory<CheckoutUserViewModel> {
    private final javax.inject.Provider<CartViewModel> userInteractorProvider;

    public CheckoutUserViewModel_Factory(javax.inject.Provider<CartViewModel> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public CheckoutUserViewModel get() {
        return newInstance(userInteractorProvider.get());
    }

    public static CheckoutUserViewModel_Factory create(javax.inject.Provider<CartViewModel> userInteractorProvider) {
        return new CheckoutUserViewModel_Factory(userInteractorProvider);
    }

    public static CheckoutUserViewModel newInstance(CartViewModel userInteractor) {
        return new CheckoutUserViewModel(userInteractor);
    }
}
