/*
 * Declares a Dagger AndroidInjector subcomponent and its factory, both typed to
 * RaffleLaunchFragment, for injecting members into that fragment.
 */
package com.torvolio.android.raffle.di.injectors;

import com.torvolio.android.raffle.fairness.RaffleLaunchFragment;

import dagger.android.AndroidInjector;

public abstract class RaffleActivityBindings {

    public interface InjectorSubcomponent extends AndroidInjector<RaffleLaunchFragment> {

        interface InjectorSubcomponentFactory extends AndroidInjector.Factory<RaffleLaunchFragment> {
        }
    }
}
