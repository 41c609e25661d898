/*
 * Declares the injector subcomponent for the store availability activity and its factory-style
 * Builder, through which that activity gets its members injected.
 */
package com.torvolio.android.raffle.store.di;

import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;

public abstract class StoreAvailabilityModule {


    public interface StoreAvailabilitySubcomponent extends dagger.android.AndroidInjector<StoreAvailabilityActivity_> {

        public interface Builder extends dagger.android.AndroidInjector.Factory<StoreAvailabilityActivity_> {}
    }
}
