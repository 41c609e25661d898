/*
 * Dagger Android injector whose builder creates the sort-and-filter bindings for a
 * FilterOptionsFragment.
 */
package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.android.AndroidInjector;

public interface SortAndFilterSubcomponent extends AndroidInjector<FilterOptionsFragment> {

    abstract class Builder extends AndroidInjector.Builder<FilterOptionsFragment> {

    }

}
