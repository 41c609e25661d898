/*
 * Dagger factory for the GridSpacingDecoration binding, which needs only the module and no
 * fragment.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopSimilarProductsModuleItemListProviderFactory implements Factory {
  private final ShopSimilarProductsModule module;

  public ShopSimilarProductsModuleItemListProviderFactory(ShopSimilarProductsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public GridSpacingDecoration provideInstance() {
    // Builds a new decoration on every call.
    return proxyProvideItemListProvider(module);
  }

  public static GridSpacingDecoration proxyProvideItemListProvider(
      ShopSimilarProductsModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideItemListProvider());
  }
}
