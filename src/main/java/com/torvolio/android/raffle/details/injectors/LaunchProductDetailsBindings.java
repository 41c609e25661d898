/*
 * Declares a Dagger AndroidInjector subcomponent and its factory, both typed to
 * LaunchProductDetailsActivity_, the concrete class whose instances are injected.
 */
package com.torvolio.android.raffle.details.injectors;

import com.torvolio.android.raffle.details.LaunchProductDetailsActivity_;

import dagger.android.AndroidInjector;

public abstract class LaunchProductDetailsBindings {

    public interface InjectorSubcomponent extends AndroidInjector<LaunchProductDetailsActivity_> {

        interface InjectorSubcomponentFactory extends AndroidInjector.Factory<LaunchProductDetailsActivity_> {
        }
    }
}
