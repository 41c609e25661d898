/*
 * Dagger Factory that wraps the lifecycle of the CartFragment from its provider in a new
 * LifecycleComponent on each get call.
 */
package com.torvolio.android.navigation.bag.cart;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
  // Supplies a CartFragment, whose lifecycle is read only when get runs.
  private Provider<CartFragment> lifecycleProvider;

  public LifecycleComponentFactory(Provider<CartFragment> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static LifecycleComponentFactory create(Provider<CartFragment> lifecycleProvider) {
    return new LifecycleComponentFactory(lifecycleProvider);
  }

  @Override
  public LifecycleComponent get() {
    return provideLifecycleComponent(lifecycleProvider.get());
  }

  // The parameter named lifecycle is the fragment. BagTabsModule.provideLifecycle reads its
  // getLifecycle(). A null result throws.
  public static LifecycleComponent provideLifecycleComponent(CartFragment lifecycle) {
    return Preconditions.checkNotNullFromProvides(BagTabsModule.provideLifecycle(lifecycle));
  }
}
