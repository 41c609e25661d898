/*
 * Defines how the payment screen's objects are built from its activity. Each factory in this
 * package calls one method here, passing the activity it got from its provider.
 */
package com.torvolio.android.navigation.account.settings.payments.payment.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;
import com.prolificinteractive.user.addressform.list.AddressClickListener;

public class PaymentModule
{
    static LifecycleComponent provideLifecycleComponent(AccountPaymentActivity_ host)
    {
        // This method is static, so it is called through the class and its factory holds no
        // module.
        return new LifecycleComponent(host.getLifecycle());
    }

    DividerDecoration provideActivityHelper(AccountPaymentActivity_ host)
    {
        return new DividerDecoration(host);
    }

    AddressClickListener provideHost(AccountPaymentActivity_ activity)
    {
        return activity;
    }

    LinearLayoutManager provideLayoutManager(AccountPaymentActivity_ activity)
    {
        return new LinearLayoutManager(activity);
    }
}
