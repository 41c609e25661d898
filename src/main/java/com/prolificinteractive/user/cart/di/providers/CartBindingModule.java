/*
 * Declares a Dagger Android injector type for ProductAttributesArgsFragment and a factory
 * interface that creates it; it has no members of its own.
 */
package com.prolificinteractive.user.cart.di.providers;

import com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment;

import dagger.android.AndroidInjector;

public abstract class CartBindingModule {

    /**
     * The nested AndroidInjector.Factory produces the injector that fills a
     * ProductAttributesArgsFragment's dependencies.
     */
    public interface Builder extends AndroidInjector<ProductAttributesArgsFragment> {
        interface ModuleBuilder extends AndroidInjector.Factory<ProductAttributesArgsFragment> {
        }
    }
}
