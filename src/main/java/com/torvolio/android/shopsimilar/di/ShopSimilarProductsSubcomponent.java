package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ShopSimilarProductsFragment. Its Builder receives the fragment instance that the bindings
 * use.
 */
public interface ShopSimilarProductsSubcomponent extends AndroidInjector<ShopSimilarProductsFragment> {
    abstract class Builder extends AndroidInjector.Builder<ShopSimilarProductsFragment> {
    }
}
