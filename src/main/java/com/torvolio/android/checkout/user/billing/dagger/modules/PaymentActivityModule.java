/*
 * Declares a Dagger Android injector contract for CvvDialogInjected, with a nested factory type
 * that creates that injector.
 */
package com.torvolio.android.checkout.user.billing.dagger.modules;

import com.torvolio.android.checkout.user.billing.cvv.CvvDialogInjected;

import dagger.android.AndroidInjector;

public abstract class PaymentActivityModule {

    public interface SubcomponentBuilder extends AndroidInjector<CvvDialogInjected> {
        interface SubcomponentFactory extends AndroidInjector.Factory<CvvDialogInjected> {
        }
    }
}
