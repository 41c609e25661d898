/*
 * Builds WishListItemDelegate instances for injection from providers of a listener, lifecycle
 * component, Picasso and Resources. get() and newInstance() read all four providers anew on each
 * call and forward the values to create(), which reaches the package-private constructor.
 */
package com.prolificinteractive.user.wishlist.list;

import android.content.res.Resources;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListItemDelegateFactory implements Factory {
    private Provider<OnItemClickListener> adapterProvider;
    private Provider<LifecycleComponent> lifecycleProvider;
    private Provider<Picasso> picassoProvider;
    private Provider<Resources> resourcesProvider;

    public WishListItemDelegateFactory(Provider<OnItemClickListener> adapterProvider, Provider<LifecycleComponent> lifecycleProvider, Provider<Picasso> picassoProvider, Provider<Resources> resourcesProvider) {
        this.adapterProvider = adapterProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.picassoProvider = picassoProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public WishListItemDelegate newInstance() {
        // The listener comes from adapterProvider; a null value gives a delegate whose rows have
        // no click handling.
        return create(adapterProvider.get(), lifecycleProvider.get(), picassoProvider.get(), resourcesProvider.get());
    }

    public static WishListItemDelegate create(OnItemClickListener listener, LifecycleComponent lifecycleComponent, Picasso picasso, Resources resources) {
        return new WishListItemDelegate(listener, lifecycleComponent, picasso, resources);
    }
}
