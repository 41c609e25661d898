/*
 * Supplies a LinearLayoutManager for the store finder screen. get() takes the activity from the
 * provider, and the shared StoreFinderModule instance builds a new manager around it on each call.
 */
package com.torvolio.android.navigation.account.storefinder.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFinderLayoutManagerFactory implements Factory {
    private Provider<StoreFinderActivity_> activityProvider;

    public StoreFinderLayoutManagerFactory(Provider<StoreFinderActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideLayoutManager();
    }

    public LinearLayoutManager provideLayoutManager() {
        return provideLayoutManager(activityProvider.get());
    }

    /**
     * This static path needs no factory instance. A null result from the module raises
     * NullPointerException instead of being injected.
     */
    public static LinearLayoutManager provideLayoutManager(StoreFinderActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(StoreFinderModule.INSTANCE.provideLayoutManager(activity));
    }
}
