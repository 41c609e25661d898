/*
 * Dagger factory for the filter click listener binding, resolving to ShopSimilarFragment cast to
 * ItemClickListener2 of ShopSimilarFilter through ShopSimilarModule.provideFilterHolder.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarModuleFilterHolderFactory implements Factory {
  private final ShopSimilarModule module;

  private final Provider<ShopSimilarFragment> controllerProvider;

  public ShopSimilarModuleFilterHolderFactory(ShopSimilarModule module,
      Provider<ShopSimilarFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    // get() returns Object because the raw Factory type is implemented; provideInstance gives the
    // typed result.
    return provideInstance();
  }

  public ItemClickListener2<ShopSimilarFilter> provideInstance() {
    return proxyProvideFilterHolder(module, controllerProvider.get());
  }

  public static ItemClickListener2<ShopSimilarFilter> proxyProvideFilterHolder(ShopSimilarModule instance,
      ShopSimilarFragment controller) {
    // Public and static so the module method can be called without building a factory; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterHolder(controller));
  }
}
