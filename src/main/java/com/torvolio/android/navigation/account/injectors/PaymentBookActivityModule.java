/*
 * Declares the Dagger Android subcomponent that injects PaymentBookActivity_, together with the
 * nested factory interface that creates it for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;

import dagger.android.AndroidInjector;

public abstract class PaymentBookActivityModule {

    public interface PaymentBookSubcomponent extends AndroidInjector<PaymentBookActivity_> {
        interface PaymentBookSubcomponentBuilder extends AndroidInjector.Factory<PaymentBookActivity_> {
        }
    }
}
