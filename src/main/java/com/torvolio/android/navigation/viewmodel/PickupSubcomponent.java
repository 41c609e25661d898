/*
 * Dagger Android injector for PickupFragment, created through its nested Builder.
 */
package com.torvolio.android.navigation.viewmodel;

import dagger.android.AndroidInjector;

public interface PickupSubcomponent extends AndroidInjector<PickupFragment> {
    /**
     * The builder for this subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<PickupFragment> {}
}
