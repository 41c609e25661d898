/*
 * Dagger factory that builds a new SelectedStoreDelegate on each request, passing it the
 * LifecycleComponent from the supplied provider. get() returns the delegate as a plain Object, and
 * newInstance builds one from a component the caller already holds.
 */
package com.torvolio.android.raffle.registration.confirmation.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedStoreDelegateFactory implements Factory {
    private Provider<LifecycleComponent> provider;

    public SelectedStoreDelegateFactory(Provider<LifecycleComponent> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {  
        return createDelegate();
    }

    public SelectedStoreDelegate createDelegate() {
        return newInstance(provider.get());
    }

    public static SelectedStoreDelegate newInstance(LifecycleComponent component) {
        return new SelectedStoreDelegate(component);
    }
}
