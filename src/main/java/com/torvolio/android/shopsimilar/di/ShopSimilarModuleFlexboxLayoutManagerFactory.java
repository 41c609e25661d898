/*
 * Dagger factory that builds a FlexboxLayoutManager for ShopSimilarFragment's activity by calling
 * ShopSimilarModule.provideFlexboxLayoutManager with the fragment from controllerProvider.
 */
package com.torvolio.android.shopsimilar.di;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarModuleFlexboxLayoutManagerFactory implements Factory {
  private final ShopSimilarModule module;

  private final Provider<ShopSimilarFragment> controllerProvider;

  public ShopSimilarModuleFlexboxLayoutManagerFactory(ShopSimilarModule module,
      Provider<ShopSimilarFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public FlexboxLayoutManager provideInstance() {
    // Each call constructs a fresh layout manager, which matters because one layout manager can
    // serve only one RecyclerView.
    return proxyProvideFlexboxLayoutManager(module, controllerProvider.get());
  }

  public static FlexboxLayoutManager proxyProvideFlexboxLayoutManager(ShopSimilarModule instance,
      ShopSimilarFragment controller) {
    // Throws NullPointerException if the module ever returns null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideFlexboxLayoutManager(controller));
  }
}
