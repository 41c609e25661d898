/*
 * Holds the Dagger Android subcomponent and factory interfaces for injecting RewardsActivity_; the
 * class itself declares no bindings.
 */
package com.torvolio.android.rewards.di;

import com.torvolio.android.rewards.RewardsActivity_;

import dagger.android.AndroidInjector;

public abstract class RewardsActivityModule {

    public interface RewardsActivitySubcomponent extends AndroidInjector<RewardsActivity_> {
        interface RewardsActivitySubcomponentBuilder extends AndroidInjector.Factory<RewardsActivity_> {}
    }

}
