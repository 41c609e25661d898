/*
 * Declares the Dagger Android injector types for ProductCheckoutFragment: a subcomponent interface
 * that injects it and a nested factory interface that creates that subcomponent.
 */
package com.torvolio.android.checkout.ui.module;

import dagger.android.AndroidInjector;

import com.torvolio.android.checkout.sheet.ProductCheckoutFragment;

public abstract class CheckoutModule {

    public interface CheckoutSubcomponent extends AndroidInjector<ProductCheckoutFragment> {
        interface CheckoutSubcomponentBuilder extends AndroidInjector.Factory<ProductCheckoutFragment> {}
    }
}
