/*
 * Dagger subcomponent that injects a BagTabsFragment. Its Builder takes the fragment instance as
 * the seed of the graph.
 */
package com.torvolio.android.navigation.bag;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BagTabsSubcomponent extends AndroidInjector<BagTabsFragment> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<BagTabsFragment> {

    }
}
