package com.torvolio.android.product.outfit;

import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.base.utils.ItemActionListener;
import com.squareup.picasso.t;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Dagger factory: every get or create() call resolves both providers again and builds a new
 * delegate.
 */
public final class OutFitAdapterDelegateFactory
    implements e_2
{

    private final a_2<ItemActionListener<OutFit>> listenerProvider;
    private final a_2<t> picassoProvider;

    @Override
    public Object get() {
        return create();
    }

    public OutFitAdapterDelegateFactory(final a_2<ItemActionListener<OutFit>> listenerProvider, final a_2<t> picassoProvider) {
        this.listenerProvider = listenerProvider;
        this.picassoProvider = picassoProvider;
    }

    public OutFitAdapterDelegate create() {
        return newInstance(listenerProvider.get(), picassoProvider.get());
    }

    /**
     * This static create builds the factory, while the no-argument instance create builds a
     * delegate. The two overloads differ only in parameters.
     */
    public static OutFitAdapterDelegateFactory create(final a_2<ItemActionListener<OutFit>> listenerProvider, final a_2<t> picassoProvider) {
        return new OutFitAdapterDelegateFactory(listenerProvider, picassoProvider);
    }

    public static OutFitAdapterDelegate newInstance(final ItemActionListener<OutFit> listener, final t picasso) {
        return new OutFitAdapterDelegate(listener, picasso);
    }

}
