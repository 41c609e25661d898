/*
 * Pairs SortAndFilterActivity_ with an AndroidInjector and a nested factory type that add no
 * members, so injecting the activity uses only dagger-android's inject and create methods.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

/**
 * Declares the injector subcomponent for SortAndFilterActivity_.
 */
public abstract class SortAndFilterActivityModule {

    public interface SortAndFilterActivitySubcomponent
            extends dagger.android.AndroidInjector<SortAndFilterActivity_> {

        interface Builder extends dagger.android.AndroidInjector.Factory<SortAndFilterActivity_> {}

    }

}
