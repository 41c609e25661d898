/*
 * Dagger Android injector for WinsFragment, with a Builder that creates instances bound to the
 * fragment being injected.
 */
package com.torvolio.android.mylaunches.di2;

import com.torvolio.android.mylaunches.ui.WinsFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<WinsFragment> {
    abstract class Builder extends AndroidInjector.Builder<WinsFragment> {}
}
