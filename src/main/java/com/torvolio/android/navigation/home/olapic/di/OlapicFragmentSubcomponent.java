/*
 * Injector subcomponent for OlapicFragment, whose abstract builder extends AndroidInjector.Builder
 * to create the fragment's injector.
 */
package com.torvolio.android.navigation.home.olapic.di;

import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.android.AndroidInjector;

public interface OlapicFragmentSubcomponent extends AndroidInjector<OlapicFragment> {
  public abstract class Builder extends AndroidInjector.Builder<OlapicFragment> {}
}
