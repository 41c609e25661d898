/*
 * Supplies the checkout host as the AdjustmentClickListener binding, returning the same host
 * object on every get(). checkNotNullFromProvides throws NullPointerException if the module was
 * built with a null host.
 */
package com.torvolio.android.checkout.component.module;

import com.prolificinteractive.user.cart.adjustment.AdjustmentClickListener;

public final class NavigatorProvider implements dagger.internal.Factory<AdjustmentClickListener> {
  private CheckoutModule module;

  public NavigatorProvider(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public AdjustmentClickListener get() {
    return provideNavigator();
  }

  public AdjustmentClickListener provideNavigator() {
    return proxyNavigator(module);
  }

  public static AdjustmentClickListener proxyNavigator(CheckoutModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNavigator());
  }
}
