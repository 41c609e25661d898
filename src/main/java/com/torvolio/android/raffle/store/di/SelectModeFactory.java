/*
 * Supplies the select-mode flag for the store availability activity by taking the activity from
 * the provider and asking the module for it.
 */
package com.torvolio.android.raffle.store.di;

import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;

public final class SelectModeFactory implements dagger.internal.Factory {

    private javax.inject.Provider<StoreAvailabilityActivity_> activityProvider;

    public SelectModeFactory(javax.inject.Provider<StoreAvailabilityActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    /**
     * The primitive from createSelectMode is boxed to Boolean here, so this never returns null.
     */
    public Boolean provideInstance() {
        return createSelectMode(activityProvider.get());
    }

    public static boolean createSelectMode(StoreAvailabilityActivity_ instance) {
        return StoreAvailabilityProvidesModule.provideSelectMode(instance);
    }
}
