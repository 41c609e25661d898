/*
 * Dagger factory for the product click listener binding, resolving to ShopSimilarProductsFragment
 * cast to ItemClickListener2 of TorvolioShortProduct by
 * ShopSimilarProductsModule.provideProductHolder.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarProductsModuleProductHolderFactory implements Factory {
  private final ShopSimilarProductsModule module;

  private final Provider<ShopSimilarProductsFragment> controllerProvider;

  public ShopSimilarProductsModuleProductHolderFactory(ShopSimilarProductsModule module,
      Provider<ShopSimilarProductsFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public ItemClickListener2<TorvolioShortProduct> provideInstance() {
    // The fragment is fetched from the provider on every call, then cast in the module, so the
    // result is that same fragment object.
    return proxyProvideProductHolder(module, controllerProvider.get());
  }

  public static ItemClickListener2<TorvolioShortProduct> proxyProvideProductHolder(
      ShopSimilarProductsModule instance, ShopSimilarProductsFragment controller) {
    // A ClassCastException from the module's cast or a NullPointerException for a null result
    // surfaces here during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideProductHolder(controller));
  }
}
