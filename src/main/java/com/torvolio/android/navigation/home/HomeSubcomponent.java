/*
 * Dagger Android injector that injects a HomeFragment; its Builder creates it.
 */
package com.torvolio.android.navigation.home;

import dagger.android.AndroidInjector;

public interface HomeSubcomponent extends AndroidInjector<HomeFragment> {

  abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
  }
}
