/*
 * Dagger factory that builds the vertical, non-reversed LinearLayoutManager for
 * ShopSimilarFragment by calling ShopSimilarModule.provideLinearLayoutManager with the fragment
 * from controllerProvider.
 */
package com.torvolio.android.shopsimilar.di;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarModuleLinearLayoutManagerFactory implements Factory {
  private final ShopSimilarModule module;

  private final Provider<ShopSimilarFragment> controllerProvider;

  public ShopSimilarModuleLinearLayoutManagerFactory(ShopSimilarModule module,
      Provider<ShopSimilarFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public LinearLayoutManager provideInstance() {
    // A new layout manager is built on every call, since the module method constructs one each
    // time.
    return proxyProvideLinearLayoutManager(module, controllerProvider.get());
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(ShopSimilarModule instance,
      ShopSimilarFragment controller) {
    // Throws NullPointerException if the module returns null instead of a layout manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(controller));
  }
}
