/*
 * Factory for the list's LinearLayoutManager: each call takes the fragment from the provider and
 * asks SizePickerModule for a horizontal, non-reversed manager built on the fragment's context.
 * checkNotNull throws NullPointerException if the module returns null.
 */
package com.prolificinteractive.user.sizepicker.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;

import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements dagger.internal.Factory {
  private javax.inject.Provider<BoundSizePickerFragment> provider;

  public LayoutManagerFactory(javax.inject.Provider<BoundSizePickerFragment> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return createLayoutManager();
  }

  public LinearLayoutManager createLayoutManager() {
    return createLayoutManager(this.provider.get());
  }

  public static LinearLayoutManager createLayoutManager(BoundSizePickerFragment sizePickerFragment) {
    return Preconditions.checkNotNull(SizePickerModule.provideLayoutManager(sizePickerFragment));
  }

}
