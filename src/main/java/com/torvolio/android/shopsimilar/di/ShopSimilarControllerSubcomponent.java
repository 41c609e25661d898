/*
 * Dagger Android injector for ShopSimilarFragment, whose abstract Builder takes the fragment
 * instance before building the injector.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.android.AndroidInjector;

public interface ShopSimilarControllerSubcomponent extends AndroidInjector<ShopSimilarFragment> {
    abstract class Builder extends AndroidInjector.Builder<ShopSimilarFragment> {
    }
}
