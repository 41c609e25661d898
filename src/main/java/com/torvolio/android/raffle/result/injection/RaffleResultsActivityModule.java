package com.torvolio.android.raffle.result.injection;

import com.torvolio.android.raffle.result.RaffleResultsActivity_;

import dagger.android.AndroidInjector;

public abstract class RaffleResultsActivityModule {

    // Injector and its factory for the raffle results screen
    public interface Subcomponent extends AndroidInjector<RaffleResultsActivity_> {
        /**
         * Builder creates the injector for one RaffleResultsActivity_ instance and declares no
         * methods of its own.
         */
        public interface Builder extends AndroidInjector.Factory<RaffleResultsActivity_> {

        }
    }
}
