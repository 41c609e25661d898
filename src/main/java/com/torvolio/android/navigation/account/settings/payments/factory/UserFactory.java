/*
 * Supplies the PaymentMethodClickListener binding, which PaymentBookModule.provideNullUser
 * resolves to null for this screen.
 */
package com.torvolio.android.navigation.account.settings.payments.factory;

import com.prolificinteractive.user.paymentmethods.PaymentMethodClickListener;

import dagger.internal.Factory;

/**
 * A {@link Factory} that delegates to {@link PaymentBookModule}.
 */
public final class UserFactory implements Factory<PaymentMethodClickListener> {
  private PaymentBookModule module;

  public UserFactory(PaymentBookModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodClickListener get() {
    return provideUser(module);
  }

  public static PaymentMethodClickListener provideUser(PaymentBookModule module) {
    // Returned without a not-null check, so get() yields null for this binding.
    return module.provideNullUser();
  }
}
