/*
 * Dagger factory with no providers that returns the grid spacing decoration from CategoryModule,
 * failing through checkNotNullFromProvides if it is null.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

public final class ProvideLoadingAdapterFactory implements dagger.internal.Factory<GridSpacingDecoration> {
  @Override
  public GridSpacingDecoration get() {
    return provideLoadingAdapter();
  }

  public static GridSpacingDecoration provideLoadingAdapter() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideLoadingAdapter());
  }
}
