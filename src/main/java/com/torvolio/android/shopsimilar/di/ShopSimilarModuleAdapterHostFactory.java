/*
 * Dagger factory for the FilterSelectionListener binding: it hands the fragment from
 * controllerProvider to ShopSimilarModule.provideAdapterHost and returns the fragment in that
 * listener role.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.shopsimilar.FilterSelectionListener;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarModuleAdapterHostFactory implements Factory {
  private final ShopSimilarModule module;

  private final Provider<ShopSimilarFragment> controllerProvider;

  public ShopSimilarModuleAdapterHostFactory(ShopSimilarModule module,
      Provider<ShopSimilarFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * The provider is read on every call, so the result is whatever fragment it yields at that
   * moment.
   */
  public FilterSelectionListener provideInstance() {
    return proxyProvideAdapterHost(module, controllerProvider.get());
  }

  public static FilterSelectionListener proxyProvideAdapterHost(ShopSimilarModule instance,
      ShopSimilarFragment controller) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterHost(controller));
  }
}
