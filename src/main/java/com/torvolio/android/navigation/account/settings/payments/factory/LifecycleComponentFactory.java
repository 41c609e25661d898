/*
 * Builds a LifecycleComponent around the payment book activity's Lifecycle, taking the activity
 * from its provider on each get() call. Unlike the sibling factories it holds no module instance,
 * because PaymentBookModule.provideLifecycleComponent is static.
 */
package com.torvolio.android.navigation.account.settings.payments.factory;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} that delegates to {@link PaymentBookModule}.
 */
public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
  private final Provider<PaymentBookActivity_> activityProvider;

  public LifecycleComponentFactory(Provider<PaymentBookActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleComponent get() {
    return provideLifecycleComponent(activityProvider.get());
  }

  public static LifecycleComponentFactory create(Provider<PaymentBookActivity_> activityProvider) {
    return new LifecycleComponentFactory(activityProvider);
  }

  public static LifecycleComponent provideLifecycleComponent(PaymentBookActivity_ activity) {
    // A null from the module is rejected with an exception here instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(PaymentBookModule.provideLifecycleComponent(activity));
  }
}
