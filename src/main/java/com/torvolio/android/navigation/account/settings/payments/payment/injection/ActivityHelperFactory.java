/*
 * Builds a DividerDecoration for the payment activity. get calls provideInstance, which fetches
 * the activity from the provider on each call and passes it, with the module, to the static
 * provide.
 */
package com.torvolio.android.navigation.account.settings.payments.payment.injection;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperFactory implements dagger.internal.Factory
{
    private PaymentModule module;
    private Provider<AccountPaymentActivity_> activityProvider;

    public ActivityHelperFactory(PaymentModule module, Provider<AccountPaymentActivity_> activityProvider)
    {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public DividerDecoration get()
    {
        return provideInstance();
    }

    public DividerDecoration provideInstance()
    {
        return provide(module, activityProvider.get());
    }

    public static DividerDecoration provide(PaymentModule module, AccountPaymentActivity_ activity)
    {
        // If the module returns null, this throws NullPointerException instead of letting null
        // reach the field being injected.
        return Preconditions.checkNotNullFromProvides(module.provideActivityHelper(activity));
    }
}
