/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to
 * SyncRewardsActivity_, nested in an abstract holder class with no members.
 */
package com.torvolio.android.auth.sync.rewards;

import com.torvolio.android.auth.sync.SyncRewardsActivity_;

import dagger.android.AndroidInjector;

abstract public class SyncRewardsActivityModule {

    public interface Subcomponent extends AndroidInjector<SyncRewardsActivity_> {
        interface Builder extends AndroidInjector.Factory<SyncRewardsActivity_> {
        }
    }
}
