/*
 * Dagger factory for the store item listener: it gets the activity from its provider and returns
 * that same activity through provideViewContract.
 */
package com.torvolio.android.navigation.sms.storesearch;

import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreSearchViewFactory
    implements Factory
{

    private Provider<StoreSearchActivity_> activityProvider;

    public StoreSearchViewFactory(Provider<StoreSearchActivity_> activityProvider)
    {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get()
    {
        return create();
    }

    public StoreItemListener create()
    {
        return createStoreView(activityProvider.get());
    }

    public static StoreItemListener createStoreView(StoreSearchActivity_ storesearchactivity_)
    {
        // checkNotNullFromProvides throws NullPointerException if the provider method returns
        // null, so callers never get a null listener.
        return Preconditions.checkNotNullFromProvides(StoreSearchProviders.provideViewContract(storesearchactivity_));
    }
}
