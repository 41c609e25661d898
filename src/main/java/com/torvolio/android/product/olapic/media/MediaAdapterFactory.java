/*
 * Builds a media adapter on each get() by taking a fresh list delegate from its provider and
 * wrapping it. newAdapter does the wrapping for a delegate already in hand.
 */
package com.torvolio.android.product.olapic.media;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaAdapterFactory implements Factory<MediaAdapter> {
    private Provider<MediaListAdapter> adapterProvider;

    public MediaAdapterFactory(Provider<MediaListAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public MediaAdapter provideAdapter() {
        return newAdapter(this.adapterProvider.get());
    }

    public static MediaAdapter newAdapter(MediaListAdapter listAdapter) {
        return new MediaAdapter(listAdapter);
    }

    @Override
    public MediaAdapter get() {
        return provideAdapter();
    }
}
