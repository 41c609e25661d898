/*
 * Supplies the StoreItemListener for the store availability screen. get() goes through
 * provideInstance, which takes the activity from the provider and hands it to createStoreListener;
 * that method returns the module's result after a non-null check.
 */
package com.torvolio.android.raffle.store.di;

import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.internal.Preconditions;

public final class StoreListenerFactory implements dagger.internal.Factory {

    private javax.inject.Provider<StoreAvailabilityActivity_> activityProvider;

    public StoreListenerFactory(javax.inject.Provider<StoreAvailabilityActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public StoreItemListener provideInstance() {
        return createStoreListener(activityProvider.get());
    }

    public static StoreItemListener createStoreListener(StoreAvailabilityActivity_ instance) {
        // The module returns the activity itself, so this check fails only when the provider hands
        // over null.
        return Preconditions.checkNotNullFromProvides(StoreAvailabilityProvidesModule.provideStoreListener(instance));
    }
}
