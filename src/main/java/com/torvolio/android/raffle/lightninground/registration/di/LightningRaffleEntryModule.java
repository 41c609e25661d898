package com.torvolio.android.raffle.lightninground.registration.di;

import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;

import dagger.android.b_2;

public abstract class LightningRaffleEntryModule {

    /**
     * Declares a subcomponent and Builder typed to LightningRaffleEntryActivity_; neither adds
     * members of its own.
     */
    public interface LightningRaffleEntrySubcomponent extends b_2<LightningRaffleEntryActivity_> {

        interface Builder extends b_2.b_3<LightningRaffleEntryActivity_> {}
    }
}
