/*
 * Renders each cart adjustment in a recycler row through a data-binding item layout and sends taps
 * on coupon rows to an AdjustmentClickListener. onCreateViewHolder inflates the binding with the
 * shared lifecycle component. onBindViewHolder then decides for each row whether a click handler
 * is attached. The holder pushes the adjustment and the handler into the binding together.
 */
package com.prolificinteractive.user.cart.adjustment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.binding.AdjustmentItemBinding;

import java.util.List;

public class AdjustmentDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioAdjustment>> {

    private final AdjustmentClickListener listener;
    private final LifecycleComponent lifecycle;

    AdjustmentDelegate(AdjustmentClickListener listener, LifecycleComponent lifecycle) {
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    // Handles every position that is inside the list
    @Override
    protected boolean isForViewType(List<TorvolioAdjustment> items, int position) {
        // Any position the adapter asks about lies within the list, so this delegate serves every
        // row of the adapter it is registered with.
        return position < items.size();
    }

    // Creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        AdjustmentItemBinding binding = AdjustmentItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false, lifecycle);
        return new AdjustmentViewHolder(binding);
    }

    // Binds an adjustment; only coupons are clickable
    @Override
    protected void onBindViewHolder(List<TorvolioAdjustment> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        final AdjustmentViewHolder viewHolder = (AdjustmentViewHolder) holder;

        final TorvolioAdjustment adjustment = items.get(position);
        // The type is compared ignoring case, so "Coupon" and "COUPON" both match; getType() must
        // not return null, or this call throws.
        if (adjustment.getType().equalsIgnoreCase("coupon")) {
            viewHolder.bind(adjustment, view -> AdjustmentDelegate.this.onCouponClicked(adjustment, view));
        } else {
            // Binding null instead of skipping the call replaces any handler a recycled holder may
            // still hold from an earlier coupon row.
            viewHolder.bind(adjustment, null);
        }

    }

    /**
     * The tapped view is ignored, and only the adjustment reaches the listener.
     */
    private void onCouponClicked(TorvolioAdjustment adjustment, View view) {
        listener.onAdjustmentClicked(adjustment);
    }

    private static class AdjustmentViewHolder extends RecyclerView.ViewHolder {

        private final AdjustmentItemBinding binding;

        AdjustmentViewHolder(AdjustmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TorvolioAdjustment adjustment, View.OnClickListener onClickListener) {
            binding.setAdjustment(adjustment);
            binding.setClickHandler(onClickListener);
            // Applies the new values right away instead of on the next frame, so the row is
            // measured with the current adjustment.
            binding.executePendingBindings();
        }

    }

}
