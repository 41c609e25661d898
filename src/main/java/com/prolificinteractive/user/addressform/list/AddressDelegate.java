/*
 * Renders each TorvolioAddress as a data-bound row and marks a row selected when
 * AddressUtils.isSameAddress matches the remembered selection. A row has two click paths: tapping
 * the whole row calls onItemClick unless that row is already selected, and the bound click handler
 * calls onItemClick2 only while clickable is true. The owning adapter sets the selection and
 * clickability, and rows must be rebound for a change to show.
 */
package com.prolificinteractive.user.addressform.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.utils.AddressUtils;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.binding.AddressItemBinding;

import java.util.List;

public class AddressDelegate extends AdapterDelegate<List<TorvolioAddress>> {
    private final LifecycleComponent lifecycle;
    private final AddressClickListener listener;
    /**
     * Matched with AddressUtils.isSameAddress, not by reference; null means no row is selected.
     */
    private TorvolioAddress selectedAddress;
    private boolean clickable = true;

    AddressDelegate(AddressClickListener listener, LifecycleComponent lifecycle) {
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    // whether this delegate handles the item at the position
    @Override
    protected boolean isForViewType(List<TorvolioAddress> items, int position) {
        // Claims every position inside the list.
        return position < items.size();
    }

    // binds the address at the position
    @Override
    protected void onBindViewHolder(List<TorvolioAddress> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        TorvolioAddress address = items.get(position);

        boolean selected = false;
        if (selectedAddress != null) {
            selected = AddressUtils.isSameAddress(address, selectedAddress);
        }

        // When not clickable, the binding gets a null handler, but the whole-row click below is
        // still set.
        if (clickable) {
            addressHolder.bind(address, selected, view -> onSelectClicked(addressHolder, address, view));
        } else {
            addressHolder.bind(address, selected, null);
        }

        addressHolder.itemView.setOnClickListener(view -> onItemClicked(address, addressHolder, view));
    }

    private void onSelectClicked(AddressViewHolder addressHolder, TorvolioAddress address, View view) {
        if (listener != null) {
            // The adapter position is read when the click happens, not at bind time, so it
            // reflects moves made since binding; RecyclerView can return NO_POSITION for a row
            // being removed.
            listener.onItemClick2(view, addressHolder.getAdapterPosition(), address);
        }
    }

    private void onItemClicked(TorvolioAddress address, AddressViewHolder addressHolder, View view) {
        // Tapping the row that matches the current selection is ignored.
        if (selectedAddress == null || !AddressUtils.isSameAddress(address, selectedAddress)) {
            listener.onItemClick(view, addressHolder.getAdapterPosition(), address);
        }
    }

    // creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AddressViewHolder(AddressItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false,
                lifecycle
        ));
    }

    public TorvolioAddress getSelectedAddress() {
        return selectedAddress;
    }

    void setSelectedAddress(TorvolioAddress address) {
        selectedAddress = address;
    }

    void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final AddressItemBinding binding;

        AddressViewHolder(AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TorvolioAddress address, boolean selected, View.OnClickListener clickListener) {
            binding.setAddress(address);
            binding.setSelected(selected);
            binding.setClickHandler(clickListener);
            // Applies the bindings right away, so the row shows the new address during this bind
            // pass rather than on a later frame.
            binding.executePendingBindings();
        }
    }
}
