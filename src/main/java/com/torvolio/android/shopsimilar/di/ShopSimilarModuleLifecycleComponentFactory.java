/*
 * Dagger factory that wraps ShopSimilarFragment's Lifecycle in a LifecycleComponent by passing the
 * fragment from controllerProvider to ShopSimilarModule.provideLifecycleComponent.
 */
package com.torvolio.android.shopsimilar.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopSimilarModuleLifecycleComponentFactory implements Factory {
  private final ShopSimilarModule module;

  private final Provider<ShopSimilarFragment> controllerProvider;

  public ShopSimilarModuleLifecycleComponentFactory(ShopSimilarModule module,
      Provider<ShopSimilarFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public LifecycleComponent provideInstance() {
    // Every call creates a new LifecycleComponent, so two injection points asking for it get
    // separate wrappers.
    return proxyProvideLifecycleComponent(module, controllerProvider.get());
  }

  public static LifecycleComponent proxyProvideLifecycleComponent(ShopSimilarModule instance,
      ShopSimilarFragment controller) {
    // Static entry point into the module; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleComponent(controller));
  }
}
