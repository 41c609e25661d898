package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the grid spacing decoration from ReleasesFragmentModule.provideItemDecoration(); it needs no inputs, so it
 * holds no providers.
 */
public final class UtilsFactory implements Factory<GridSpacingDecoration> {
  @Override
  public GridSpacingDecoration get() {
    return provideUtils();
  }

  public static GridSpacingDecoration provideUtils() {
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideItemDecoration());
  }
}
