/*
 * Supplies the checkout module's host as the AwardClickListener binding. Unlike NavigatorProvider,
 * it returns the result without checkNotNullFromProvides, so a null from the module is passed
 * through.
 */
package com.torvolio.android.checkout.component.module;

import com.prolificinteractive.user.award.adapter.AwardClickListener;

public final class AdapterHostProvider implements dagger.internal.Factory<AwardClickListener> {
  private CheckoutModule module;

  public AdapterHostProvider(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public AwardClickListener get() {
    return provideAdapterHost();
  }

  public AwardClickListener provideAdapterHost() {
    return proxyAdapterHost(module);
  }

  /**
   * Static form of get() for callers that hold a module but no factory instance.
   */
  public static AwardClickListener proxyAdapterHost(CheckoutModule module) {
    return module.provideAdapterHost();
  }
}
