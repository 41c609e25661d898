/*
 * Declares the Dagger Android subcomponent that injects AccountPaymentActivity_, together with the
 * nested factory interface that creates that subcomponent for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;

import dagger.android.AndroidInjector;

public abstract class AccountPaymentActivityModule {

    public interface AccountPaymentSubcomponent extends AndroidInjector<AccountPaymentActivity_> {
        interface AccountPaymentSubcomponentBuilder extends AndroidInjector.Factory<AccountPaymentActivity_> {
        }
    }
}
