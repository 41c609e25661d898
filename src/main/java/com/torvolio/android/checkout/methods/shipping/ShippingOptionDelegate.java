/*
 * Creates and binds the rows for shipping options and marks a row checked when its id equals the
 * selected id held here. Clicks on unchecked rows go to the injected listener. The adapter writes
 * the selected id through setSelectedId and then asks for the affected rows to be rebound, so each
 * bind reads the current value.
 */
package com.torvolio.android.checkout.methods.shipping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.checkout.binding.AbstractShippingOptionBinding;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.util.List;

public class ShippingOptionDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<PCFShippingOption>> {
    private final ItemClickListener2<PCFShippingOption> clickListener;
    private final LifecycleComponent lifecycleComponent;

    /**
     * Null means no row is checked; it is set only through setSelectedId.
     */
    private String selectedId;

    ShippingOptionDelegate(ItemClickListener2<PCFShippingOption> clickListener, LifecycleComponent lifecycleComponent) {
        this.clickListener = clickListener;
        this.lifecycleComponent = lifecycleComponent;
    }

    @Override protected boolean isForViewType(List<PCFShippingOption> items, int position) {
        // Accepts every in-range position, so all rows use this delegate.
        return position < items.size();
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        AbstractShippingOptionBinding binding = AbstractShippingOptionBinding.inflate(inflater, viewGroup,
                false, lifecycleComponent);

        return new ShippingOptionViewHolder(binding);
    }

    @Override protected void onBindViewHolder(List<PCFShippingOption> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        ShippingOptionViewHolder holder = (ShippingOptionViewHolder) viewHolder;
        final PCFShippingOption option = items.get(position);

        holder.bind(option, option.getId().equals(selectedId));

        // The listener is replaced on each bind so that it captures the option now at this
        // position.
        holder.itemView.setOnClickListener((v) -> onOptionClicked(holder, option, v));
    }

    private void onOptionClicked(ShippingOptionViewHolder holder, final PCFShippingOption option, View v) {
        // Reads the position at click time, which can differ from the bind-time position after the
        // list changes.
        int pos = holder.getAdapterPosition();

        // A click on the row that is already checked reports nothing; the selection changes only
        // when the adapter's selection methods are called.
        if (!option.getId().equals(selectedId)) clickListener.onItemClick(v, pos, option);
    }

    String getSelectedId() {
        return selectedId;
    }

    void setSelectedId(String selected) {
        this.selectedId = selected;
    }

    private static class ShippingOptionViewHolder extends RecyclerView.ViewHolder {
        private final AbstractShippingOptionBinding binding;

        ShippingOptionViewHolder(AbstractShippingOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PCFShippingOption option, boolean isChecked) {
            binding.setShippingOption(option);
            binding.setChecked(isChecked);
            binding.executePendingBindings();
        }
    }
}
