/*
 * Declares the injector subcomponent for OlapicActivity_, with a factory-style builder through
 * which the activity's injector is created.
 */
package com.torvolio.android.navigation.home.olapic.di;

import com.torvolio.android.navigation.home.olapic.OlapicActivity_;

import dagger.android.AndroidInjector;

abstract public class OlapicActivityModule {

  public interface OlapicActivitySubcomponent extends AndroidInjector<OlapicActivity_> {
    interface Builder extends AndroidInjector.Factory<OlapicActivity_> {}
  }
}
