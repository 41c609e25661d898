/*
 * Renders loyalty awards that are not offers in a RecyclerView and passes their clicks to an
 * AwardClickListener along with any matching applied adjustment. updateAdjustments rebuilds a map
 * from adjustment code to adjustment, keeping only adjustments of type "award". hasAdjustment and
 * the click handler look awards up in that map by award id. A full bind sets the award and its
 * click handler. A bind carrying the "change_status" payload only animates the row and refreshes
 * its selected state from the award's applied flag.
 */
package com.prolificinteractive.user.award.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.binding.AwardItemBinding;

import java.util.HashMap;
import java.util.List;

public final class AwardDelegate extends AdapterDelegate<List<Award>> {

    /**
     * Keyed by adjustment code, which is compared against award ids; a later adjustment with the
     * same code replaces an earlier one.
     */
    private final HashMap<String, TorvolioAdjustment> adjustmentsByCode = new HashMap<>();
    private final AwardClickListener clickListener;
    private final LifecycleComponent lifecycleComponent;

    public AwardDelegate(AwardClickListener clickListener, LifecycleComponent lifecycleComponent) {
        this.clickListener = clickListener;
        this.lifecycleComponent = lifecycleComponent;
    }

    public void updateAdjustments(List<TorvolioAdjustment> adjustments) {
        // Cleared first so adjustments dropped since the last call no longer count as applied.
        adjustmentsByCode.clear();
        for (TorvolioAdjustment adjustment : adjustments) {
            if (adjustment.getType().equals("award")) {
                adjustmentsByCode.put(adjustment.getCode(), adjustment);
            }
        }
    }

    public boolean hasAdjustment(String awardId) {
        return adjustmentsByCode.containsKey(awardId);
    }

    @Override
    protected boolean isForViewType(List<Award> items, int position) {
        return !items.get(position).isOffer() && (position < items.size());
    }

    @Override
    protected void onBindViewHolder(List<Award> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        AwardViewHolder holder = (AwardViewHolder) viewHolder;
        Award award = list.get(position);
        // An empty payload list means a full bind; a partial bind with any payload other than
        // "change_status" leaves the row unchanged.
        if (payloads.isEmpty()) {
            final View.OnClickListener listener;
            if (clickListener != null) {
                listener = view -> onAwardClicked(holder, award, view);
            } else {
                listener = null;
            }
            holder.bind(award, listener);
        } else if (payloads.contains("change_status")) {
            // Starts a transition on the row's root so the selected-state change below is
            // animated.
            TransitionManager.beginDelayedTransition(holder.binding.root);
            holder.bindStatus(award);
        }
    }

    private void onAwardClicked(AwardViewHolder holder, Award awards, View v) {
        // The position is read when the click happens, so it follows moves since binding; the
        // adjustment is null when the award's id has no entry in the map.
        clickListener.onAwardClick(v, holder.getAdapterPosition(), awards, adjustmentsByCode.get(awards.getId()));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AwardViewHolder(AwardItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false,
                lifecycleComponent));

    }

    private static class AwardViewHolder extends RecyclerView.ViewHolder {

        private final AwardItemBinding binding;

        AwardViewHolder(AwardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Award award, View.OnClickListener clickListener) {
            binding.setAward(award);
            binding.setClickHandler(clickListener);
        }

        void bindStatus(Award award) {
            binding.setSelected(award.isApplied());
            binding.executePendingBindings();
        }
    }
}
