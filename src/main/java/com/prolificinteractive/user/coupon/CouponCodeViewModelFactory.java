/*
 * Dagger factory that builds CouponCodeViewModel from a cart repository provider and a cart store
 * provider. Each get or provide call reads both providers and constructs a new view model. create
 * and newInstance are static shortcuts for making the factory and the view model directly.
 */
package com.prolificinteractive.user.coupon;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.base.repository.CartViewModel;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponCodeViewModelFactory implements Factory<CouponCodeViewModel> {

    private final Provider<CartViewModel> cartRepositoryProvider;
    private final Provider<Store<TorvolioCart, String>> cartStoreProvider;

    @Override
    public CouponCodeViewModel get() {
        return provide();
    }

    public CouponCodeViewModelFactory(Provider<CartViewModel> cartRepository, Provider<Store<TorvolioCart, String>> cartStore) {
        cartRepositoryProvider = cartRepository;
        cartStoreProvider = cartStore;
    }

    public CouponCodeViewModel provide() {
        // The providers are read on every call rather than at construction, so each call can
        // receive whatever instances they currently supply.
        return newInstance(cartRepositoryProvider.get(), cartStoreProvider.get());
    }

    public static CouponCodeViewModelFactory create(Provider<CartViewModel> cartRepository, Provider<Store<TorvolioCart, String>> cartStore) {
        return new CouponCodeViewModelFactory(cartRepository, cartStore);
    }

    public static CouponCodeViewModel newInstance(CartViewModel cartRepository, Store<TorvolioCart, String> cartStore) {
        return new CouponCodeViewModel(cartRepository, cartStore);
    }
}
