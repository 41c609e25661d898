/*
 * Wraps ShopSimilarProductsModule.provideHandler behind Dagger's Factory interface, taking the
 * fragment from controllerProvider on each request and returning it in its listener role.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.FilterValueListener;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes ShopSimilarProductsFragment as its FilterValueListener.
 */
public final class ShopSimilarProductsModuleHandlerFactory implements Factory {
  private final ShopSimilarProductsModule module;

  private final Provider<ShopSimilarProductsFragment> controllerProvider;

  public ShopSimilarProductsModuleHandlerFactory(ShopSimilarProductsModule module,
      Provider<ShopSimilarProductsFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    // get() returns Object because the raw Factory type is implemented; provideInstance carries
    // the typed result.
    return provideInstance();
  }

  public FilterValueListener provideInstance() {
    // Nothing is cached here; each call asks the provider again and re-runs the cast in the
    // module.
    return proxyProvideHandler(module, controllerProvider.get());
  }

  public static FilterValueListener proxyProvideHandler(ShopSimilarProductsModule instance,
      ShopSimilarProductsFragment controller) {
    // A null from provideHandler throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(controller));
  }
}
