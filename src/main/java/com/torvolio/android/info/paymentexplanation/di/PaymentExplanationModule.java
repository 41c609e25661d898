/*
 * Declares the Dagger Android injector for LightningPaymentInfoActivity_ and the factory type that
 * builds it, so AndroidInjection.inject in setupDependencies can fill that activity's fields.
 */
package com.torvolio.android.info.paymentexplanation.di;

import com.torvolio.android.info.paymentexplanation.LightningPaymentInfoActivity_;

import dagger.android.AndroidInjector;

public abstract class PaymentExplanationModule {
    public interface Subcomponent extends AndroidInjector<LightningPaymentInfoActivity_> {

        interface Builder extends AndroidInjector.Factory<LightningPaymentInfoActivity_> {}
    }

}
