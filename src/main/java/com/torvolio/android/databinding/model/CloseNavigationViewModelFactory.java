/*
 * Dagger factory whose get() and create() each construct a new CloseNavigationViewModel, with no
 * dependencies and no caching.
 */
package com.torvolio.android.databinding.model;

import dagger.internal.Factory;

public final class CloseNavigationViewModelFactory implements Factory<CloseNavigationViewModel> {
  @Override
  public CloseNavigationViewModel get() {
    return create();
  }

  public CloseNavigationViewModel create() {
    return newInstance();
  }

  public static CloseNavigationViewModel newInstance() {
    return new CloseNavigationViewModel();
  }
}
