/*
 * Dagger Android subcomponent that injects RewardsFragment; its builder receives the fragment
 * instance before the graph is built.
 */
package com.torvolio.android.rewards.di;

import com.torvolio.android.rewards.RewardsFragment;

import dagger.android.AndroidInjector;

public interface RewardsSubcomponent extends AndroidInjector<RewardsFragment> {

    abstract class RewardsSubcomponentBuilder extends AndroidInjector.Builder<RewardsFragment> {}
}
