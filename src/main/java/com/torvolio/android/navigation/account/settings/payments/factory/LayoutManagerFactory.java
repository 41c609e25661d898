/*
 * Supplies a new LinearLayoutManager for the payment book screen. It takes the activity from its
 * provider and passes it to PaymentBookModule.provideLayoutManager. get() does the lookup on each
 * request, while the static create and provideLayoutManager let callers build the factory or run
 * the provision without an instance.
 */
package com.torvolio.android.navigation.account.settings.payments.factory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} that delegates to {@link PaymentBookModule}.
 */
public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private PaymentBookModule module;

  private Provider<PaymentBookActivity_> activityProvider;

  public LayoutManagerFactory(PaymentBookModule module,
      Provider<PaymentBookActivity_> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LayoutManagerFactory create(PaymentBookModule module,
      Provider<PaymentBookActivity_> activityProvider) {
    return new LayoutManagerFactory(module, activityProvider);
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(module, activityProvider.get());
  }

  public static LinearLayoutManager provideLayoutManager(PaymentBookModule module,
      PaymentBookActivity_ activity) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of get() never
    // receives a null layout manager.
    return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(activity));
  }
}
