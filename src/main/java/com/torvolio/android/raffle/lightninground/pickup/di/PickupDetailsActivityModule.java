/*
 * Declares the injector subcomponent and its factory for PickupDetailsActivity_, so
 * AndroidInjection.inject on that activity can fill its fields.
 */
package com.torvolio.android.raffle.lightninground.pickup.di;

import com.torvolio.android.raffle.lightninground.pickup.PickupDetailsActivity_;

import dagger.android.AndroidInjector;

public abstract class PickupDetailsActivityModule {

    public interface Subcomponent extends AndroidInjector<PickupDetailsActivity_> {
        interface Factory extends AndroidInjector.Factory<PickupDetailsActivity_> {

        }

    }
}
