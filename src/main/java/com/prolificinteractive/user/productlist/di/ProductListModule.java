/*
 * Declares the Dagger Android subcomponent that injects InjectableQuantityFragment, with its
 * Builder serving as the injector factory.
 */
package com.prolificinteractive.user.productlist.di;

import com.prolificinteractive.user.quantity.InjectableQuantityFragment;

import dagger.android.AndroidInjector;

public abstract class ProductListModule {

    public interface ProductListSubcomponent extends AndroidInjector<InjectableQuantityFragment> {
        interface Builder extends AndroidInjector.Factory<InjectableQuantityFragment> { }
    }

}
