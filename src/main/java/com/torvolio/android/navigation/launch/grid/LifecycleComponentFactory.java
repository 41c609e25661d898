package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Each call wraps the lifecycle of the fragment the provider returns at that moment. The component
 * therefore follows that fragment's lifecycle.
 */
public final class LifecycleComponentFactory implements e_2 {
    private final a_2<LaunchGridFragment> launchGridProvider;

    public LifecycleComponentFactory(a_2<LaunchGridFragment> launchGridProvider) {
        this.launchGridProvider = launchGridProvider;
    }

    @Override
    public Object get() {
        return provideLifecycleComponent();
    }

    public static LifecycleComponentFactory create(a_2<LaunchGridFragment> launchGridProvider) {
        return new LifecycleComponentFactory(launchGridProvider);
    }

    /**
     * Static form that needs no factory instance.
     */
    public static LifecycleComponent newLifecycleComponent(LaunchGridFragment instance) {
        return dagger.a.h.b(LaunchGridModule.provideLifecycle(instance));
    }

    public LifecycleComponent provideLifecycleComponent() {
        return newLifecycleComponent(launchGridProvider.get());
    }
}
