/*
 * Supplies the store list click listener for the store finder screen. get() takes the activity
 * from the provider, and the shared StoreFinderModule instance returns that same activity cast to
 * ItemClickListener2, so no new object is created.
 */
package com.torvolio.android.navigation.account.storefinder.di;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFinderListViewFactory implements Factory {
    private Provider<StoreFinderActivity_> activityProvider;

    public StoreFinderListViewFactory(Provider<StoreFinderActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Static creation entry point that does exactly what the constructor does.
     */
    public static StoreFinderListViewFactory create(Provider<StoreFinderActivity_> activityProvider) {
        return new StoreFinderListViewFactory(activityProvider);
    }

    @Override
    public Object get() {
        return provideStoreListView();
    }

    public ItemClickListener2<TorvolioStore> provideStoreListView() {
        return provideStoreListView(activityProvider.get());
    }

    /**
     * If the activity does not implement ItemClickListener2, the module's cast throws
     * ClassCastException before the null check runs.
     */
    public static ItemClickListener2<TorvolioStore> provideStoreListView(StoreFinderActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(StoreFinderModule.INSTANCE.provideStoreListView(activity));
    }
}
