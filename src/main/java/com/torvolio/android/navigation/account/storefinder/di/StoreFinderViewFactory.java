/*
 * Supplies the StoreActionListener for the store finder screen. get() takes the activity from the
 * provider, and the shared StoreFinderModule instance returns that same activity cast to the
 * listener type.
 */
package com.torvolio.android.navigation.account.storefinder.di;

import com.torvolio.android.base.utils.StoreActionListener;
import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFinderViewFactory implements Factory {
    private Provider<StoreFinderActivity_> activityProvider;

    public StoreFinderViewFactory(Provider<StoreFinderActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideStoreFinderView();
    }

    public StoreActionListener provideStoreFinderView() {
        return provideStoreFinderView(activityProvider.get());
    }

    /**
     * An activity that does not implement StoreActionListener fails here with ClassCastException.
     * A null result fails with NullPointerException.
     */
    public static StoreActionListener provideStoreFinderView(StoreFinderActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(StoreFinderModule.INSTANCE.provideStoreFinderView(activity));
    }
}
