/*
 * Dagger factory that creates a new QuantityDelegate on each get(), taking the click listener from
 * its provider at that moment. get() hands off to create(). The static newInstance serves callers
 * that already hold a listener and can reach the package-private constructor from this package.
 */
package com.prolificinteractive.user.quantity.adapter;

import com.torvolio.android.base.utils.ItemClickListener2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuantityDelegateFactory implements Factory<QuantityDelegate> {
    private Provider<ItemClickListener2<Integer>> clickListenerProvider;

    public QuantityDelegateFactory(Provider<ItemClickListener2<Integer>> clickListenerProvider) {
        this.clickListenerProvider = clickListenerProvider;
    }

    @Override
    public QuantityDelegate get() {
        return create();
    }

    public QuantityDelegate create() {
        return newInstance(clickListenerProvider.get());
    }

    public static QuantityDelegate newInstance(ItemClickListener2<Integer> clickListener) {
        return new QuantityDelegate(clickListener);
    }
}
