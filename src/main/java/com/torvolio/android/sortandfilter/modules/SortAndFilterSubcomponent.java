package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterFragment;

/**
 * Subcomponent for the SortAndFilterFragment.
 */
public interface SortAndFilterSubcomponent extends dagger.android.b_2<SortAndFilterFragment> {

    /**
     * An abstract class rather than an interface, unlike the builders in the activity modules.
     */
    abstract class Builder extends dagger.android.b_2.a_2<SortAndFilterFragment> {}

}
