/*
 * Dagger factory with no inputs that returns a new GridSpacingDecoration on every get, built by
 * LaunchGridModule from the grid spacing dimension resource ID.
 */
package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.internal.Factory;

public final class SpacingDecorationFactory implements Factory {
    @Override
    public Object get() {
        return getSpacingDecoration();
    }

    public GridSpacingDecoration getSpacingDecoration() {
        return provideSpacingDecoration();
    }

    public static GridSpacingDecoration provideSpacingDecoration() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(LaunchGridModule.provideSpacingDecoration());
    }
}
