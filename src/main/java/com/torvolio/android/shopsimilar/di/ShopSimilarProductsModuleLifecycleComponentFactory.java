/*
 * Dagger factory that wraps ShopSimilarProductsFragment's Lifecycle in a LifecycleComponent,
 * passing the fragment from controllerProvider to
 * ShopSimilarProductsModule.provideLifecycleComponent.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarProductsModuleLifecycleComponentFactory implements Factory {
  private final ShopSimilarProductsModule module;

  private final Provider<ShopSimilarProductsFragment> controllerProvider;

  public ShopSimilarProductsModuleLifecycleComponentFactory(ShopSimilarProductsModule module,
      Provider<ShopSimilarProductsFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public LifecycleComponent provideInstance() {
    // Every call creates a separate LifecycleComponent, so injection points asking for one do not
    // share a wrapper.
    return proxyProvideLifecycleComponent(module, controllerProvider.get());
  }

  public static LifecycleComponent proxyProvideLifecycleComponent(ShopSimilarProductsModule instance,
      ShopSimilarProductsFragment controller) {
    // Static entry point into the module; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleComponent(controller));
  }
}
