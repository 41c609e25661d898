/*
 * Provides the PaymentMethodActionListener for the payment book screen, which
 * PaymentBookModule.providePaymentBook resolves to the activity instance taken from the provider
 * on each get() call.
 */
package com.torvolio.android.navigation.account.settings.payments.factory;

import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;
import com.prolificinteractive.user.paymentmethods.PaymentMethodActionListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that delegates to {@link PaymentBookModule}.
 */
public final class PaymentBookFactory implements Factory<PaymentMethodActionListener> {
  private PaymentBookModule module;

  private Provider<PaymentBookActivity_> activityProvider;

  public PaymentBookFactory(PaymentBookModule module,
      Provider<PaymentBookActivity_> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentMethodActionListener get() {
    return providePaymentBook(module, activityProvider.get());
  }

  public static PaymentMethodActionListener providePaymentBook(PaymentBookModule module,
      PaymentBookActivity_ activity) {
    // No not-null check is applied here, unlike the layout manager and divider factories, so
    // whatever the module returns reaches the caller, including null.
    return module.providePaymentBook(activity);
  }
}
