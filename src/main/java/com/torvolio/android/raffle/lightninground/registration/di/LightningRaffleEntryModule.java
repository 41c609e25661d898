/*
 * Declares the injector contract for the lightning raffle entry screen: a subcomponent that
 * injects LightningRaffleEntryActivity_, plus a factory interface that builds it.
 */
package com.torvolio.android.raffle.lightninground.registration.di;

import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;

import dagger.android.AndroidInjector;

public abstract class LightningRaffleEntryModule {

    public interface LightningRaffleEntrySubcomponent extends AndroidInjector<LightningRaffleEntryActivity_> {

        interface Builder extends AndroidInjector.Factory<LightningRaffleEntryActivity_> {}
    }
}
