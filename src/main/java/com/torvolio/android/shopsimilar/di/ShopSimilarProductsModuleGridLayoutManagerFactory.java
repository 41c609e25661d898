/*
 * Dagger factory that builds the two-column GridLayoutManager for ShopSimilarProductsFragment,
 * calling ShopSimilarProductsModule.provideGridLayoutManager with the fragment from
 * controllerProvider.
 */
package com.torvolio.android.shopsimilar.di;

import androidx.recyclerview.widget.GridLayoutManager;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarProductsModuleGridLayoutManagerFactory implements Factory {
  private final ShopSimilarProductsModule module;

  private final Provider<ShopSimilarProductsFragment> controllerProvider;

  public ShopSimilarProductsModuleGridLayoutManagerFactory(ShopSimilarProductsModule module,
      Provider<ShopSimilarProductsFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public GridLayoutManager provideInstance() {
    // The provider is read on every call and a fresh grid manager is constructed each time.
    return proxyProvideGridLayoutManager(module, controllerProvider.get());
  }

  public static GridLayoutManager proxyProvideGridLayoutManager(ShopSimilarProductsModule instance,
      ShopSimilarProductsFragment controller) {
    // Throws NullPointerException if the module returns null for the grid manager.
    return Preconditions.checkNotNullFromProvides(instance.provideGridLayoutManager(controller));
  }
}
