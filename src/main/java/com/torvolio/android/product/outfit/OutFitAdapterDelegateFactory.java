/*
 * Dagger factory that builds a new OutFitAdapterDelegate for each request from a listener provider
 * and a Picasso provider. get() and the instance create() both read the providers at call time.
 * The static create wraps the providers in a factory, and newInstance builds a delegate directly
 * from ready values.
 */
package com.torvolio.android.product.outfit;

import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.base.utils.ItemActionListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutFitAdapterDelegateFactory
    implements Factory
{

    private final Provider<ItemActionListener<OutFit>> listenerProvider;
    private final Provider<Picasso> picassoProvider;

    /**
     * Each call builds a fresh delegate; the factory caches nothing.
     */
    @Override
    public Object get() {
        return create();
    }

    public OutFitAdapterDelegateFactory(final Provider<ItemActionListener<OutFit>> listenerProvider, final Provider<Picasso> picassoProvider) {
        this.listenerProvider = listenerProvider;
        this.picassoProvider = picassoProvider;
    }

    public OutFitAdapterDelegate create() {
        // The providers are queried on every call, so their own scoping decides whether the
        // listener and Picasso instances are shared.
        return newInstance(listenerProvider.get(), picassoProvider.get());
    }

    public static OutFitAdapterDelegateFactory create(final Provider<ItemActionListener<OutFit>> listenerProvider, final Provider<Picasso> picassoProvider) {
        return new OutFitAdapterDelegateFactory(listenerProvider, picassoProvider);
    }

    public static OutFitAdapterDelegate newInstance(final ItemActionListener<OutFit> listener, final Picasso picasso) {
        return new OutFitAdapterDelegate(listener, picasso);
    }

}
