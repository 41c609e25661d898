/*
 * Supplies a GridSpacingDecoration that ActivityModule builds from the grid spacing dimension
 * resource. It needs no inputs, and each get call creates a new decoration.
 */
package com.torvolio.android.mylaunches.di.activity;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyStateFactory implements Factory<GridSpacingDecoration> {
  @Override
  public GridSpacingDecoration get() {
    return provideEmptyState();
  }

  public static GridSpacingDecoration provideEmptyState() {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideEmptyState());
  }
}
