/*
 * Dagger factory for the FilterValueListener binding of ShopSimilarFragment, delegating to
 * ShopSimilarModule.provideHandler with the fragment taken from controllerProvider.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.FilterValueListener;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarModuleHandlerFactory implements Factory {
  private final ShopSimilarModule module;

  private final Provider<ShopSimilarFragment> controllerProvider;

  public ShopSimilarModuleHandlerFactory(ShopSimilarModule module,
      Provider<ShopSimilarFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public FilterValueListener provideInstance() {
    // No caching: the provider and module are consulted again on each request, though the cast
    // result is the fragment itself.
    return proxyProvideHandler(module, controllerProvider.get());
  }

  public static FilterValueListener proxyProvideHandler(ShopSimilarModule instance,
      ShopSimilarFragment controller) {
    // A null from provideHandler throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(controller));
  }
}
