package com.torvolio.android.raffle.rules.injection;

import com.torvolio.android.raffle.rules.RaffleEntryRulesActivity_;

import dagger.android.AndroidInjector;

public abstract class RaffleEntryRulesActivityModule {

    // Injector and its factory for the raffle entry rules screen
    public interface Subcomponent extends AndroidInjector<RaffleEntryRulesActivity_> {
        /**
         * Factory creates the injector for one RaffleEntryRulesActivity_ instance and declares no
         * methods.
         */
        public interface Builder extends AndroidInjector.Factory<RaffleEntryRulesActivity_> {

        }
    }
}
