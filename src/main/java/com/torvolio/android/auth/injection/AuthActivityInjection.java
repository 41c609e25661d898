/*
 * Declares a Dagger AndroidInjector subcomponent and its factory interface for injecting
 * AuthActivity_ instances.
 */
package com.torvolio.android.auth.injection;

import com.torvolio.android.auth.AuthActivity_;

import dagger.android.AndroidInjector;

abstract public class AuthActivityInjection {

  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity_> {
    interface AuthActivitySubcomponentBuilder extends AndroidInjector.Factory<AuthActivity_> {
    }
  }
}
