/*
 * Dagger factory that builds the horizontal, non-reversed LinearLayoutManager for
 * ShopSimilarProductsFragment through ShopSimilarProductsModule.provideLinearLayoutManager and the
 * fragment from controllerProvider.
 */
package com.torvolio.android.shopsimilar.di;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarProductsModuleLinearLayoutManagerFactory implements Factory {
  private final ShopSimilarProductsModule module;

  private final Provider<ShopSimilarProductsFragment> controllerProvider;

  public ShopSimilarProductsModuleLinearLayoutManagerFactory(ShopSimilarProductsModule module,
      Provider<ShopSimilarProductsFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public LinearLayoutManager provideInstance() {
    // A new layout manager is constructed per call, since one can be attached to only a single
    // RecyclerView.
    return proxyProvideLinearLayoutManager(module, controllerProvider.get());
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(
      ShopSimilarProductsModule instance, ShopSimilarProductsFragment controller) {
    // Throws NullPointerException if the module returns null instead of a layout manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(controller));
  }
}
