/*
 * Renders one store per RecyclerView row through data binding and routes its clicks. The untyped
 * AdapterDelegate entry points cast their input to lists and forward to isForPosition and
 * bindStore. onCreateViewHolder inflates StoreDetailBinding into a StoreViewHolder, whose bind
 * sets the store, its one-based number and four click handlers that call StoreActionListener. A
 * tap on the row's item view goes to ItemClickListener2 instead.
 */
package com.torvolio.android.navigation.account.storefinder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.StoreActionListener;
import com.torvolio.android.navigation.binding.StoreDetailBinding;

import java.util.List;

public final class StoreFinderDelegate
    extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate
{

    private final ItemClickListener2<TorvolioStore> listener;
    private final StoreActionListener actionListener;

    // Untyped delegate entry points forward to the typed overloads below.
    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads)
    {
        bindStore((List) items, position, holder, payloads);
    }

    @Override
    public boolean isForViewType(Object items, int position)
    {
        return isForPosition((List) items, position);
    }

    protected boolean isForPosition(List<TorvolioStore> items, int position)
    {
        // Any in-range position is accepted, so this delegate claims every item in the list.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        StoreDetailBinding storeDetailBinding = StoreDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreViewHolder(storeDetailBinding);
    }

    protected void bindStore(List<TorvolioStore> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads)
    {
        StoreViewHolder vh = (StoreViewHolder)holder;
        TorvolioStore item = items.get(position);
        // The store at position 0 is shown as number 1.
        vh.bind(item, position + 1, actionListener);
        vh.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that moved since binding reports where
            // it is now, while item stays the store captured at bind time.
            listener.onItemClick(v, vh.getBindingAdapterPosition(), item);
        });
    }

    public StoreFinderDelegate(ItemClickListener2<TorvolioStore> listener, StoreActionListener actionListener)
    {
        this.listener = listener;
        this.actionListener = actionListener;
    }

    public final class StoreViewHolder
        extends RecyclerView.ViewHolder
    {

        private final StoreDetailBinding binding;

        public StoreViewHolder(StoreDetailBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        // number is the one-based place of the store in the list.
        public final void bind(TorvolioStore store, int number, StoreActionListener actionListener)
        {
            StoreDetailBinding storeDetailBinding = binding;
            storeDetailBinding.setStore(store);
            storeDetailBinding.setQuantity(Integer.valueOf(number));
            storeDetailBinding.callButton.setOnClickListener(v -> actionListener.onStoreCallClicked(store));
            storeDetailBinding.directionsButton.setOnClickListener(v -> actionListener.onStoreMapClicked(store));
            // The status text passes on the same one-based number shown on the row.
            storeDetailBinding.statusText.setOnClickListener(v -> actionListener.onStoreClickedAt(store, number));
            storeDetailBinding.rootLayout.setOnClickListener(v -> actionListener.onStoreClicked(store));
            // Flushes the binding now so the row shows this store before it is drawn, not one
            // frame later.
            storeDetailBinding.executePendingBindings();
        }
    }

}
