/*
 * Dagger factory for PickupFragment's LifecycleComponent. get and getLifecycleComponent take a
 * fragment from the provider and pass it to PickupModule.provideLifecycle, which wraps that
 * fragment's lifecycle. The static method throws if the module returns null.
 */
package com.torvolio.android.navigation.viewmodel;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleComponentFactory implements Factory {

    private Provider<PickupFragment> fragmentProvider;

    public LifecycleComponentFactory(final Provider<PickupFragment> fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {

        return getLifecycleComponent();
    }

    public LifecycleComponent getLifecycleComponent() {

        return createLifecycleComponent(fragmentProvider.get());
    }

    public static LifecycleComponent createLifecycleComponent(final PickupFragment fragment) {

        return Preconditions.checkNotNullFromProvides(PickupModule.provideLifecycle(fragment));
    }
}
