/*
 * Supplies CheckoutModule's LifecycleComponent, a new wrapper around the host's lifecycle on each
 * get(). A null from the module throws NullPointerException through checkNotNullFromProvides. It
 * has no static create method, unlike LayoutManagerProvider.
 */
package com.torvolio.android.checkout.component.module;

import com.torvolio.android.base.bindings.LifecycleComponent;

public final class LifecycleComponentProvider implements dagger.internal.Factory<LifecycleComponent> {
  private final CheckoutModule module;

  public LifecycleComponentProvider(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public LifecycleComponent get() {
    return provideLifecycleComponent();
  }

  public LifecycleComponent provideLifecycleComponent() {
    return proxyLifecycleComponent(module);
  }

  public static LifecycleComponent proxyLifecycleComponent(CheckoutModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLifecycleComponent());
  }
}
