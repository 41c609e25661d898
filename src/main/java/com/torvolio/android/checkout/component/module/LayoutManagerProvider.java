/*
 * Supplies a LinearLayoutManager from CheckoutModule, which builds a new one on the host's context
 * on every call. checkNotNullFromProvides turns a null result into a NullPointerException rather
 * than an injected null.
 */
package com.torvolio.android.checkout.component.module;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutManagerProvider implements dagger.internal.Factory<LinearLayoutManager> {
  private final CheckoutModule module;

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager();
  }

  public LayoutManagerProvider(CheckoutModule module) {
    this.module = module;
  }

  public LinearLayoutManager provideLayoutManager() {
    return proxyLayoutManager(module);
  }

  /**
   * Equivalent to the constructor; neither one calls the module.
   */
  public static LayoutManagerProvider create(CheckoutModule module) {
    return new LayoutManagerProvider(module);
  }

  public static LinearLayoutManager proxyLayoutManager(CheckoutModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLayoutManager());
  }
}
