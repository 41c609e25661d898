/*
 * Dagger factory whose get() and create() each return a new NavigationViewModel, with no
 * dependencies or caching.
 */
package com.torvolio.android.databinding.model;

import dagger.internal.Factory;

public final class NavigationViewModelFactory implements Factory<NavigationViewModel> {
  @Override
  public NavigationViewModel get() {
    return create();
  }

  public NavigationViewModel create() {
    return newInstance();
  }

  public static NavigationViewModel newInstance() {
    return new NavigationViewModel();
  }
}
