/*
 * Declares a Dagger Android injector contract for PaymentDialogInjected, with a nested factory
 * type that creates that injector.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.torvolio.android.checkout.user.billing.PaymentDialogInjected;

import dagger.android.AndroidInjector;

public abstract class CheckoutModule {

    public interface SubcomponentBuilder extends AndroidInjector<PaymentDialogInjected> {
        interface SubcomponentFactory extends AndroidInjector.Factory<PaymentDialogInjected> {
        }
    }
}
