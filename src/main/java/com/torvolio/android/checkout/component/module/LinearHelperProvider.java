/*
 * Supplies the DividerDecoration that CheckoutModule creates on the host's context, one new
 * instance per get(). The result passes through checkNotNullFromProvides, which throws
 * NullPointerException on null, a check that CartItemListenerProvider and
 * OfferClickListenerProvider do not make.
 */
package com.torvolio.android.checkout.component.module;

import com.torvolio.android.base.utils.decoration.DividerDecoration;

public final class LinearHelperProvider implements dagger.internal.Factory<DividerDecoration> {
  private final CheckoutModule module;

  @Override
  public DividerDecoration get() {
    return provideLinearHelper();
  }

  public LinearHelperProvider(CheckoutModule module) {
    this.module = module;
  }

  public DividerDecoration provideLinearHelper() {
    return proxyLinearHelper(module);
  }

  public static LinearHelperProvider create(CheckoutModule module) {
    return new LinearHelperProvider(module);
  }

  public static DividerDecoration proxyLinearHelper(CheckoutModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLinearHelper());
  }
}
