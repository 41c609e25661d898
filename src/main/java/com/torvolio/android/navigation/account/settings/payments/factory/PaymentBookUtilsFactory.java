/*
 * Supplies a DividerDecoration for the payment book screen by handing the activity from its
 * provider to PaymentBookModule.provideUtils. This happens on every get() call, so each call
 * yields a new decoration.
 */
package com.torvolio.android.navigation.account.settings.payments.factory;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} that delegates to {@link PaymentBookModule}.
 */
public final class PaymentBookUtilsFactory implements Factory<DividerDecoration> {
  private PaymentBookModule module;

  private Provider<PaymentBookActivity_> activityProvider;

  public PaymentBookUtilsFactory(PaymentBookModule module,
      Provider<PaymentBookActivity_> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DividerDecoration get() {
    return provideUtils(module, activityProvider.get());
  }

  public static DividerDecoration provideUtils(PaymentBookModule module,
      PaymentBookActivity_ activity) {
    // A null result from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(module.provideUtils(activity));
  }
}
