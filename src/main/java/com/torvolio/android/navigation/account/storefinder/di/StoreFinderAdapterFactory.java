/*
 * Supplies a DividerDecoration for the store finder screen. get() takes the activity from the
 * injected provider and passes it to the shared StoreFinderModule instance, which builds a new
 * decoration on every call.
 */
package com.torvolio.android.navigation.account.storefinder.di;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFinderAdapterFactory implements Factory {
    private Provider<StoreFinderActivity_> activityProvider;

    public StoreFinderAdapterFactory(Provider<StoreFinderActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideAdapter();
    }

    public DividerDecoration provideAdapter() {
        return provideAdapter(activityProvider.get());
    }

    /**
     * This static path needs no factory instance. checkNotNullFromProvides throws
     * NullPointerException when the module returns null, so no null is ever injected.
     */
    public static DividerDecoration provideAdapter(StoreFinderActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(StoreFinderModule.INSTANCE.provideAdapter(activity));
    }
}
