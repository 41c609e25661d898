/*
 * Supplies the AddressClickListener for the payment screen. get calls provideInstance, which takes
 * the activity from the provider and passes it, with the module, to the static provide.
 */
package com.torvolio.android.navigation.account.settings.payments.payment.injection;

import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;
import com.prolificinteractive.user.addressform.list.AddressClickListener;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentBindingFactory implements dagger.internal.Factory
{
    private PaymentModule module;
    private Provider<AccountPaymentActivity_> activityProvider;

    public PaymentBindingFactory(PaymentModule module, Provider<AccountPaymentActivity_> activityProvider)
    {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public AddressClickListener get()
    {
        return provideInstance();
    }

    public AddressClickListener provideInstance()
    {
        return provide(module, activityProvider.get());
    }

    public static AddressClickListener provide(PaymentModule module, AccountPaymentActivity_ activity)
    {
        // The module returns the activity itself as the listener, so click callbacks reach that
        // same activity instance. A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideHost(activity));
    }
}
