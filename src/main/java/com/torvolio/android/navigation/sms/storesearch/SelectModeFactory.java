/*
 * Dagger factory for the select-mode flag, which is read from the activity's intent each time it
 * is requested. create boxes the primitive result, so no null check is needed.
 */
package com.torvolio.android.navigation.sms.storesearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectModeFactory
    implements Factory
{

    private Provider<StoreSearchActivity_> activityProvider;

    public SelectModeFactory(Provider<StoreSearchActivity_> activityProvider)
    {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get()
    {
        return create();
    }

    public Boolean create()
    {
        return createSelectMode(activityProvider.get());
    }

    public static boolean createSelectMode(StoreSearchActivity_ storesearchactivity_)
    {
        return StoreSearchProviders.provideSelectMode(storesearchactivity_);
    }
}
