/*
 * Builds a LifecycleComponent tied to the payment activity's lifecycle. Unlike the other factories
 * in this package, it holds no module instance, because the module method it calls is static.
 * create is a static shortcut to the constructor.
 */
package com.torvolio.android.navigation.account.settings.payments.payment.injection;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleComponentFactory implements dagger.internal.Factory
{
    private final Provider<AccountPaymentActivity_> activityProvider;

    @Override
    public LifecycleComponent get()
    {
        return provideInstance();
    }

    public LifecycleComponentFactory(Provider<AccountPaymentActivity_> activityProvider)
    {
        this.activityProvider = activityProvider;
    }

    public LifecycleComponent provideInstance()
    {
        // Each call builds a new component around the lifecycle of whichever activity the provider
        // returns.
        return provide(activityProvider.get());
    }

    public static LifecycleComponentFactory create(Provider<AccountPaymentActivity_> activityProvider)
    {
        return new LifecycleComponentFactory(activityProvider);
    }

    public static LifecycleComponent provide(AccountPaymentActivity_ activity)
    {
        return Preconditions.checkNotNullFromProvides(PaymentModule.provideLifecycleComponent(activity));
    }
}
