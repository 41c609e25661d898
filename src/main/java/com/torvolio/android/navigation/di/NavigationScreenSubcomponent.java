/*
 * Injector contract for NavigationFragment, with a nested abstract builder based on
 * AndroidInjector.Builder.
 */
package com.torvolio.android.navigation.di;

import com.torvolio.android.navigation.NavigationFragment;

import dagger.android.AndroidInjector;

public interface NavigationScreenSubcomponent extends AndroidInjector<NavigationFragment> {
    abstract class SubcomponentBuilder extends AndroidInjector.Builder<NavigationFragment>{}
}
