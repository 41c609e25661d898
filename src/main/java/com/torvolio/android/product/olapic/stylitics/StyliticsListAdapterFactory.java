/*
 * Builds an image list delegate on each get() from a tap-listener provider and a Picasso provider.
 * create stores those providers for later, and newListAdapter builds a delegate directly from
 * objects already in hand. No instance is cached, so every get() returns a new delegate.
 */
package com.torvolio.android.product.olapic.stylitics;

import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel;
import com.torvolio.android.base.utils.ItemTapListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyliticsListAdapterFactory implements Factory<StyliticsListAdapter> {
    private final Provider<ItemTapListener<OlapicStyliticsListModel>> listenerProvider;
    private final Provider<Picasso> picassoProvider;

    public StyliticsListAdapterFactory(Provider<ItemTapListener<OlapicStyliticsListModel>> listenerProvider,
                                       Provider<Picasso> picassoProvider) {
        this.listenerProvider = listenerProvider;
        this.picassoProvider = picassoProvider;
    }

    public StyliticsListAdapter provideListAdapter() {
        // Both providers are queried on every call, so their own scoping decides whether the
        // listener and Picasso are shared between delegates.
        return newListAdapter(this.listenerProvider.get(), this.picassoProvider.get());
    }

    public static StyliticsListAdapterFactory create(Provider<ItemTapListener<OlapicStyliticsListModel>> listenerProvider,
                                                                Provider<Picasso> picassoProvider) {
        return new StyliticsListAdapterFactory(listenerProvider, picassoProvider);
    }

    public static StyliticsListAdapter newListAdapter(ItemTapListener<OlapicStyliticsListModel> listener, Picasso picasso) {
        return new StyliticsListAdapter(listener, picasso);
    }

    @Override
    public StyliticsListAdapter get() {
        return provideListAdapter();
    }
}
