/*
 * Renders awards flagged as offers in a RecyclerView using the AwardBinding layout and forwards
 * their clicks to an optional OfferClickListener. Every bind, with or without payloads, rebinds
 * the whole row and runs pending bindings at once.
 */
package com.prolificinteractive.user.award.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.binding.AwardBinding;

import java.util.List;

public final class OfferDelegate extends AdapterDelegate<List<Award>> {

    private final OfferClickListener clickListener;
    private final LifecycleComponent lifecycleComponent;

    public OfferDelegate(OfferClickListener clickListener, LifecycleComponent lifecycleComponent) {
        this.clickListener = clickListener;
        this.lifecycleComponent = lifecycleComponent;
    }

    @Override
    protected boolean isForViewType(List<Award> items, int position) {
        // Matches offers only; awards that are not offers go to AwardDelegate.
        return items.get(position).isOffer() && (position < items.size());
    }

    @Override
    protected void onBindViewHolder(List<Award> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        OfferViewHolder holder = (OfferViewHolder) viewHolder;
        Award offer = list.get(position);
        // Payloads are ignored, so a "change_status" notification from LoyaltyAwardsAdapter also
        // triggers a full rebind here.
        holder.bind(offer, view -> onOfferClicked(holder, offer, view));
    }

    private void onOfferClicked(OfferViewHolder holder, Award offer, View v) {
        // The listener is checked at click time, so with a null listener the row still gets a
        // click handler that does nothing.
        if (clickListener != null) {
            // The position is read when the click happens, so it follows moves since binding.
            clickListener.onItemClick(v, holder.getAdapterPosition(), offer);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OfferViewHolder(AwardBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false,
                lifecycleComponent));

    }

    private static class OfferViewHolder extends RecyclerView.ViewHolder {

        private final AwardBinding binding;

        OfferViewHolder(AwardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Award offer, View.OnClickListener clickListener) {
            binding.setAward(offer);
            binding.setClickListener(clickListener);
            // Executing pending bindings applies the values during this bind pass rather than on a
            // later frame.
            binding.executePendingBindings();
        }
    }
}
