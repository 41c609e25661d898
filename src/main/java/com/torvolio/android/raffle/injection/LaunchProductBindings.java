/*
 * Declares a Dagger Android injector type for LaunchProductActivity_ and a nested factory type;
 * both add no members, so all behaviour comes from AndroidInjector.
 */
package com.torvolio.android.raffle.injection;

import com.torvolio.android.raffle.LaunchProductActivity_;

import dagger.android.AndroidInjector;

public abstract class LaunchProductBindings {

    // Injector for the launch product activity
    public interface LaunchProductSubcomponent extends AndroidInjector<LaunchProductActivity_> {
        /**
         * Creates the AndroidInjector for a given activity instance.
         */
        interface Builder extends AndroidInjector.Factory<LaunchProductActivity_> {}
    }
}
