/*
 * Dagger Android injector for ReleasesFragment, with a builder Dagger completes for construction.
 */
package com.torvolio.android.navigation.launch;

import dagger.android.AndroidInjector;

public interface LaunchFragmentSubcomponent extends AndroidInjector<ReleasesFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReleasesFragment> { }
}
