package com.torvolio.android.raffle.rules.injection;

import com.torvolio.android.raffle.rules.RaffleRulesActivity_;

import dagger.android.AndroidInjector;

public abstract class RaffleRulesActivityModule {

    // Injector and its factory for the raffle rules screen
    public interface Subcomponent extends AndroidInjector<RaffleRulesActivity_> {
        /**
         * Factory creates the injector for one RaffleRulesActivity_ instance and declares no
         * methods.
         */
        public interface Builder extends AndroidInjector.Factory<RaffleRulesActivity_> {

        }
    }
}
