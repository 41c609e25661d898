/*
 * Creates a GridAdapter for injection. get() and newInstance() take a fresh GridItemDelegate from
 * the provider on every call, while the static create() takes one directly and reaches the
 * package-private constructor.
 */
package com.prolificinteractive.user.wishlist.grid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridAdapterFactory implements Factory {
    private Provider<GridItemDelegate> provider;

    public GridAdapterFactory(Provider<GridItemDelegate> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public GridAdapter newInstance() {
        return create(provider.get());
    }

    public static GridAdapter create(GridItemDelegate gridItemDelegate) {
        return new GridAdapter(gridItemDelegate);
    }
}
