/*
 * Holds only the nested injector and injector-factory interfaces for NavigationActivity_, and the
 * outer abstract class declares nothing else.
 */
package com.torvolio.android.navigation.di;

import com.torvolio.android.navigation.NavigationActivity_;

import dagger.android.AndroidInjector;

public abstract class NavigationActivityModule {

    public interface NavigationActivitySubcomponentBuilder extends AndroidInjector<NavigationActivity_> {
        interface NavigationActivitySubcomponentFactory extends AndroidInjector.Factory<NavigationActivity_> {
        }
    }

}
