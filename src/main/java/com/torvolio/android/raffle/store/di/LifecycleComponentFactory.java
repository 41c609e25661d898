/*
 * Supplies a LifecycleComponent for the store availability activity. get() goes through
 * provideInstance(), which takes the activity from the provider and passes it to the static
 * createLifecycleComponent, where the module builds the component from the activity's lifecycle.
 */
package com.torvolio.android.raffle.store.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;

import dagger.internal.Preconditions;

public final class LifecycleComponentFactory implements dagger.internal.Factory {

    private javax.inject.Provider<StoreAvailabilityActivity_> activityProvider;

    public LifecycleComponentFactory(javax.inject.Provider<StoreAvailabilityActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public LifecycleComponent provideInstance() {
        return createLifecycleComponent(activityProvider.get());
    }

    public static LifecycleComponent createLifecycleComponent(StoreAvailabilityActivity_ instance) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null component.
        return Preconditions.checkNotNullFromProvides(StoreAvailabilityProvidesModule.provideLifecycleComponent(instance));
    }
}
