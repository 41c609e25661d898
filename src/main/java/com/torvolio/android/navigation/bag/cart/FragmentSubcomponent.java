/*
 * Dagger subcomponent that injects a CartFragment with the BagTabsModule bindings. Its Builder is
 * seeded with the fragment instance.
 */
package com.torvolio.android.navigation.bag.cart;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BagTabsModule.class)
public interface FragmentSubcomponent extends AndroidInjector<CartFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<CartFragment> {

    }
}
