/*
 * Declares a Dagger Android injector subcomponent for LoginActivity_, along with a nested factory
 * interface named Builder.
 */
package com.torvolio.android.auth.login.di;

import com.torvolio.android.auth.login.LoginActivity_;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {

  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity_> {

    interface Builder extends AndroidInjector.Factory<LoginActivity_> {

    }
  }

}
