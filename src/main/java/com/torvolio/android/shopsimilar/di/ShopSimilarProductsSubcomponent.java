package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.ShopSimilarFragment2;

import dagger.android.AndroidInjector;

/**
 * Injector for ShopSimilarFragment2. Its Builder receives the fragment instance that the bindings
 * use.
 */
public interface ShopSimilarProductsSubcomponent extends AndroidInjector<ShopSimilarFragment2> {
    abstract class Builder extends AndroidInjector.Builder<ShopSimilarFragment2> {
    }
}
