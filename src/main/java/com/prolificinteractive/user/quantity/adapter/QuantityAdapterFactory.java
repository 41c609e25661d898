/*
 * Dagger factory that builds a new QuantityAdapter on every get(), taking a QuantityDelegate from
 * its provider each time. The static newInstance serves callers that already hold a delegate and
 * can reach the package-private constructor from this package.
 */
package com.prolificinteractive.user.quantity.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuantityAdapterFactory implements Factory<QuantityAdapter> {
    private Provider<QuantityDelegate> delegateProvider;

    public QuantityAdapterFactory(Provider<QuantityDelegate> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public QuantityAdapter get() {
        return create();
    }

    public QuantityAdapter create() {
        return newInstance(delegateProvider.get());
    }

    public static QuantityAdapter newInstance(QuantityDelegate delegate) {
        return new QuantityAdapter(delegate);
    }
}
