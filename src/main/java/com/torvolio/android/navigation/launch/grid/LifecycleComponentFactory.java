/*
 * Dagger factory that wraps the provided LaunchGridFragment's lifecycle in a new
 * LifecycleComponent on each get, through LaunchGridModule.provideLifecycle.
 */
package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LifecycleComponentFactory implements Factory {
    private final Provider<LaunchGridFragment> launchGridProvider;

    public LifecycleComponentFactory(Provider<LaunchGridFragment> launchGridProvider) {
        this.launchGridProvider = launchGridProvider;
    }

    @Override
    public Object get() {
        return provideLifecycleComponent();
    }

    public static LifecycleComponentFactory create(Provider<LaunchGridFragment> launchGridProvider) {
        return new LifecycleComponentFactory(launchGridProvider);
    }

    public static LifecycleComponent newLifecycleComponent(LaunchGridFragment instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, but
        // the module always builds a new object, so that case does not arise here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(LaunchGridModule.provideLifecycle(instance));
    }

    public LifecycleComponent provideLifecycleComponent() {
        return newLifecycleComponent(launchGridProvider.get());
    }
}
