/*
 * Declares the AndroidInjector for SortAndFilterFragment, with an abstract builder through which
 * dagger-android creates it.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterFragment;

/**
 * Subcomponent for the SortAndFilterFragment.
 */
public interface SortAndFilterSubcomponent extends dagger.android.AndroidInjector<SortAndFilterFragment> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<SortAndFilterFragment> {}

}
