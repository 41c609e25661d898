/*
 * Dagger factory that obtains the list decoration by passing the provided fragment to
 * PickupModule.provideAdapter.
 */
package com.torvolio.android.navigation.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the list's RecyclerView.ItemDecoration, which is the DividerDecoration from
 * PickupModule.provideAdapter.
 */
public final class RecyclerAdapterFactory implements Factory {
    private final Provider<PickupFragment> fragmentProvider;

    public RecyclerAdapterFactory(final Provider<PickupFragment> fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return getAdapter();
    }

    public RecyclerView.ItemDecoration getAdapter() {

        // Takes the fragment from the provider on each call, so every get() builds a new
        // DividerDecoration.
        return provideAdapter(fragmentProvider.get());
    }

    public static RecyclerAdapterFactory create(final Provider<PickupFragment> fragmentProvider) {

        return new RecyclerAdapterFactory(fragmentProvider);
    }

    public static RecyclerView.ItemDecoration provideAdapter(final PickupFragment fragment) {

        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null decoration.
        return Preconditions.checkNotNullFromProvides(PickupModule.provideAdapter(fragment));
    }
}
