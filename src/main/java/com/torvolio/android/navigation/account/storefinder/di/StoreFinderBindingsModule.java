/*
 * Holds only the nested injector and injector-factory interfaces for StoreFinderActivity_. The
 * outer abstract class has no members of its own.
 */
package com.torvolio.android.navigation.account.storefinder.di;

import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

import dagger.android.AndroidInjector;

public abstract class StoreFinderBindingsModule {

    public interface SubcomponentBuilder extends AndroidInjector<StoreFinderActivity_> {
        interface SubcomponentFactory extends AndroidInjector.Factory<StoreFinderActivity_> {}
    }

}
