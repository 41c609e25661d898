/*
 * Builds the image list adapter on each get() by wrapping a fresh delegate from its provider.
 */
package com.torvolio.android.product.olapic.stylitics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyliticsAdapterFactory implements Factory<StyliticsAdapter> {
    private final Provider<StyliticsListAdapter> listProvider;

    public StyliticsAdapterFactory(Provider<StyliticsListAdapter> listProvider) {
        this.listProvider = listProvider;
    }

    public StyliticsAdapter provideAdapter() {
        return newAdapter(this.listProvider.get());
    }

    /**
     * create stores a provider for later use, while newAdapter builds at once from a delegate
     * already in hand.
     */
    public static StyliticsAdapterFactory create(Provider<StyliticsListAdapter> listProvider) {
        return new StyliticsAdapterFactory(listProvider);
    }

    public static StyliticsAdapter newAdapter(StyliticsListAdapter adapter) {
        return new StyliticsAdapter(adapter);
    }

    @Override
    public StyliticsAdapter get() {
        return provideAdapter();
    }
}
