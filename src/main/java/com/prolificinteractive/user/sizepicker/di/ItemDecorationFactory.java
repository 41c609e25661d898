/*
 * Factory for the list's SpacingDecoration: each call takes the fragment from the provider and
 * asks SizePickerModule for a decoration. checkNotNull throws NullPointerException if the module
 * returns null. The fragment has to be attached, because the spacing is read from its resources.
 */
package com.prolificinteractive.user.sizepicker.di;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;

import dagger.internal.Preconditions;

public final class ItemDecorationFactory
    implements dagger.internal.Factory {
  private javax.inject.Provider<BoundSizePickerFragment> provider;

  public ItemDecorationFactory(javax.inject.Provider<BoundSizePickerFragment> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return createItemDecoration();
  }

  public SpacingDecoration createItemDecoration() {
    return createItemDecoration(this.provider.get());
  }

  public static SpacingDecoration createItemDecoration(BoundSizePickerFragment sizePickerFragment) {
    return Preconditions.checkNotNull(SizePickerModule.provideItemDecoration(sizePickerFragment));
  }

}
