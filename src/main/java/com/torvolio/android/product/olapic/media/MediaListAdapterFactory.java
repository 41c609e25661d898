/*
 * Builds a media list delegate on each get() from three providers: the products listener, the
 * media listener and Picasso, passed in that order. newListAdapter builds one directly from
 * objects already in hand. Nothing is cached, so each call yields a new delegate.
 */
package com.torvolio.android.product.olapic.media;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaListAdapterFactory implements Factory<MediaListAdapter> {
    private Provider<ItemTapListener<OlapicRecommendedProducts>> productsProvider;
    private Provider<ItemClickListener2<OlapicMedia>> mediaProvider;
    private Provider<Picasso> picassoProvider;

    public MediaListAdapterFactory(Provider<ItemTapListener<OlapicRecommendedProducts>> productsProvider, Provider<ItemClickListener2<OlapicMedia>> mediaProvider, Provider<Picasso> picassoProvider) {
        this.productsProvider = productsProvider;
        this.mediaProvider = mediaProvider;
        this.picassoProvider = picassoProvider;
    }

    public MediaListAdapter provideListAdapter() {
        // Each provider's get() runs on every call, so whether the listeners are the same instance
        // each time depends on those providers.
        return newListAdapter(this.productsProvider.get(), this.mediaProvider.get(), this.picassoProvider.get());
    }

    public static MediaListAdapter newListAdapter(ItemTapListener<OlapicRecommendedProducts> productsListener, ItemClickListener2<OlapicMedia> mediaListener, Picasso picasso) {
        return new MediaListAdapter(productsListener, mediaListener, picasso);
    }

    @Override
    public MediaListAdapter get() {
        return provideListAdapter();
    }
}
