/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to
 * InjectableSyncRewardsFragment, nested in an abstract holder class that has no members of its
 * own.
 */
package com.torvolio.android.auth.sync.fragment.injection;

import com.torvolio.android.auth.sync.fragment.InjectableSyncRewardsFragment;

import dagger.android.AndroidInjector;

abstract public class SyncRewardsFragmentModule {

    public interface Subcomponent extends AndroidInjector<InjectableSyncRewardsFragment> {
        interface Builder extends AndroidInjector.Factory<InjectableSyncRewardsFragment> {
        }
    }
}
