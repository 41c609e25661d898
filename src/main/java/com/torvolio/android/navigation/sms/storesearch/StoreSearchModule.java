/*
 * Declares the Android injector subcomponent for StoreSearchActivity_ and its factory, neither
 * with members of its own.
 */
package com.torvolio.android.navigation.sms.storesearch;

import dagger.android.AndroidInjector;

public abstract class StoreSearchModule
{

    public StoreSearchModule()
    {
    }

    public static interface Component
        extends AndroidInjector<StoreSearchActivity_>
    {
        interface Factory
            extends AndroidInjector.Factory<StoreSearchActivity_>
        {
        }
    }

}
