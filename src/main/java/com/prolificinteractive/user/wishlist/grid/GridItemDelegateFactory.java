/*
 * Builds GridItemDelegate instances for injection by pulling a listener, lifecycle component,
 * Picasso instance and Resources from four providers. get() and newInstance() draw fresh values
 * from every provider on each call and pass them to create(), which reaches the package-private
 * constructor.
 */
package com.prolificinteractive.user.wishlist.grid;

import android.content.res.Resources;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridItemDelegateFactory implements Factory {
    private Provider<OnItemClickListener> listenerProvider;
    private Provider<LifecycleComponent> lifecycleProvider;
    private Provider<Picasso> picassoProvider;
    private Provider<Resources> resourcesProvider;

    public GridItemDelegateFactory(Provider<OnItemClickListener> listenerProvider,
        Provider<LifecycleComponent> lifecycleProvider,
        Provider<Picasso> picassoProvider,
        Provider<Resources> resourcesProvider) {
        this.listenerProvider = listenerProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.picassoProvider = picassoProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public GridItemDelegate newInstance() {
        // Providers are read in constructor order; if the listener provider yields null, the
        // delegate binds rows without click handling.
        return create(listenerProvider.get(), lifecycleProvider.get(), picassoProvider.get(), resourcesProvider.get());
    }

    public static GridItemDelegate create(OnItemClickListener listener, LifecycleComponent lifecycleComponent, Picasso picasso, Resources resources) {
        return new GridItemDelegate(listener, lifecycleComponent, picasso, resources);
    }
}
