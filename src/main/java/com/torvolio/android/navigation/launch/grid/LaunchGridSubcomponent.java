/*
 * Dagger Android injector for LaunchGridFragment, with a builder Dagger completes for
 * construction.
 */
package com.torvolio.android.navigation.launch.grid;

import dagger.android.AndroidInjector;

public interface LaunchGridSubcomponent extends AndroidInjector<LaunchGridFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaunchGridFragment> {}
}
