/*
 * Declares the dagger-android injector type for RopisOrderConfirmationActivity_ together with the
 * factory type that creates one.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;

import dagger.android.AndroidInjector;

public abstract class RopisOrderConfirmationSubcomponentModule {

    public interface RopisOrderConfirmationSubcomponent extends AndroidInjector<RopisOrderConfirmationActivity_> {

        /**
         * Creating an injector takes the activity instance itself, which AndroidInjector.Factory
         * receives.
         */
        interface RopisOrderConfirmationSubcomponentBuilder extends AndroidInjector.Factory<RopisOrderConfirmationActivity_> {}

    }
}
