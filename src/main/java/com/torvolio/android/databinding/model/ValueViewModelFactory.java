/*
 * Dagger factory that creates a new ValueViewModel on every get(), through the package-private
 * injectable constructor.
 */
package com.torvolio.android.databinding.model;

import dagger.internal.Factory;

public final class ValueViewModelFactory implements Factory<ValueViewModel> {
  @Override
  public ValueViewModel get() {
    return create();
  }

  public ValueViewModel create() {
    return newInstance();
  }

  public static ValueViewModel newInstance() {
    return new ValueViewModel();
  }
}
