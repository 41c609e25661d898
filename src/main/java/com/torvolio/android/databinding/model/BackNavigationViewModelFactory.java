/*
 * Dagger factory whose get() and create() each construct a new BackNavigationViewModel, with no
 * dependencies and no caching.
 */
package com.torvolio.android.databinding.model;

import dagger.internal.Factory;

public final class BackNavigationViewModelFactory implements Factory<BackNavigationViewModel> {
  @Override
  public BackNavigationViewModel get() {
    return create();
  }

  public BackNavigationViewModel create() {
    return newInstance();
  }

  public static BackNavigationViewModel newInstance() {
    return new BackNavigationViewModel();
  }
}
