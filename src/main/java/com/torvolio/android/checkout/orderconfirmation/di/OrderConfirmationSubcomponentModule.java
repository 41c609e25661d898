/*
 * Declares the dagger-android injector type for OrderConfirmationActivity_ together with the
 * factory type that creates one.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;

import dagger.android.AndroidInjector;

public abstract class OrderConfirmationSubcomponentModule {

    public interface OrderConfirmationSubcomponent extends AndroidInjector<OrderConfirmationActivity_> {

        /**
         * Creating an injector takes the activity instance itself, which AndroidInjector.Factory
         * receives.
         */
        interface OrderConfirmationSubcomponentBuilder extends AndroidInjector.Factory<OrderConfirmationActivity_> {}

    }
}
