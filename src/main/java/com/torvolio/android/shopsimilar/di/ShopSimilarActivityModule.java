/*
 * Declares the Dagger Android injector type for ShopSimilarActivity_, with a nested Builder
 * interface that serves as the injector factory for that activity.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.ShopSimilarActivity_;

import dagger.android.AndroidInjector;

public abstract class ShopSimilarActivityModule {

    public interface ShopSimilarActivitySubcomponent extends AndroidInjector<ShopSimilarActivity_> {

        interface Builder extends AndroidInjector.Factory<ShopSimilarActivity_> {}
    }
}
