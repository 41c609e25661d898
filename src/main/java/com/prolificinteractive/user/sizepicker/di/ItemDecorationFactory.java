package com.prolificinteractive.user.sizepicker.di;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;

import dagger.a.h;

/**
 * Gives a new decoration on each call, reading the spacing dimension again from the fragment's
 * resources.
 */
public final class ItemDecorationFactory
    implements dagger.a.e_2 {
  private javax.a.a_2<BoundSizePickerFragment> provider;

  @Override
  public Object get() {
    return createItemDecoration();
  }

  public SpacingDecoration createItemDecoration() {
    return createItemDecoration(this.provider.get());
  }

  public static SpacingDecoration createItemDecoration(BoundSizePickerFragment sizePickerFragment) {
    return h.b(SizePickerModule.provideItemDecoration(sizePickerFragment));
  }

}
