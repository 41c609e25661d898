/*
 * Builds a LinearLayoutManager for the payment activity. get calls provideInstance, which reads
 * the activity from the provider on every call and passes it, with the module, to the static
 * provide.
 */
package com.torvolio.android.navigation.account.settings.payments.payment.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements dagger.internal.Factory
{
    private PaymentModule module;
    private Provider<AccountPaymentActivity_> activityProvider;

    public LayoutManagerFactory(PaymentModule module, Provider<AccountPaymentActivity_> activityProvider)
    {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LinearLayoutManager get()
    {
        return provideInstance();
    }

    public LinearLayoutManager provideInstance()
    {
        return provide(module, activityProvider.get());
    }

    public static LinearLayoutManager provide(PaymentModule module, AccountPaymentActivity_ activity)
    {
        // Each call gets a new layout manager from the module. A null result throws
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(activity));
    }
}
