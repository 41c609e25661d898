/*
 * Factory that returns the fragment from the provider, typed as a SizeSelectionListener, through
 * SizePickerModule; checkNotNull throws NullPointerException if the result is null.
 */
package com.prolificinteractive.user.sizepicker.di;

import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

import dagger.internal.Preconditions;

public final class SizeSelectionListenerFactory
    implements dagger.internal.Factory {
  private javax.inject.Provider<BoundSizePickerFragment> provider;

  public SizeSelectionListenerFactory(javax.inject.Provider<BoundSizePickerFragment> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return createListener();
  }

  public SizeSelectionListener createListener() {
    return createListener(this.provider.get());
  }

  public static SizeSelectionListener createListener(BoundSizePickerFragment fragment) {
    return Preconditions.checkNotNull(SizePickerModule.provideListener(fragment));
  }

}
