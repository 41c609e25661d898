/*
 * Dagger factory that builds a FlexboxLayoutManager for ShopSimilarProductsFragment by passing the
 * fragment from controllerProvider to ShopSimilarProductsModule.provideFlexboxLayoutManager.
 */
package com.torvolio.android.shopsimilar.di;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarProductsModuleFlexboxLayoutManagerFactory implements Factory {
  private final ShopSimilarProductsModule module;

  private final Provider<ShopSimilarProductsFragment> controllerProvider;

  public ShopSimilarProductsModuleFlexboxLayoutManagerFactory(ShopSimilarProductsModule module,
      Provider<ShopSimilarProductsFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public FlexboxLayoutManager provideInstance() {
    // Each call yields a new layout manager, so separate RecyclerViews never share one.
    return proxyProvideFlexboxLayoutManager(module, controllerProvider.get());
  }

  public static FlexboxLayoutManager proxyProvideFlexboxLayoutManager(
      ShopSimilarProductsModule instance, ShopSimilarProductsFragment controller) {
    // Static and public so the module method is reachable without a factory; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFlexboxLayoutManager(controller));
  }
}
