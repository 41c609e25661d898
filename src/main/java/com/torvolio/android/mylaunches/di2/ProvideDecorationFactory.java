/*
 * Dependency-free factory for the grid spacing decoration; each get() builds a new
 * GridSpacingDecoration from the gridSpacing dimension resource id via ActivityModule.
 */
package com.torvolio.android.mylaunches.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

public final class ProvideDecorationFactory implements Factory<GridSpacingDecoration> {
    @Override
    public GridSpacingDecoration get() {
        return proxyProvideDecoration();
    }

    public static GridSpacingDecoration proxyProvideDecoration() {
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideDecoration());
    }
}
