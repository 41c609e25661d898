/*
 * Declares an AndroidInjector subcomponent and its factory for RaffleEntryDetailActivity_, nested
 * inside an abstract holder class with no members of its own.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail.di;

import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_;

import dagger.android.AndroidInjector;

public abstract class RaffleEntryDetailActivityModule {
    public interface Subcomponent extends AndroidInjector<RaffleEntryDetailActivity_> {
        interface SubcomponentFactory extends
                AndroidInjector.Factory<RaffleEntryDetailActivity_> { }
    }
}
