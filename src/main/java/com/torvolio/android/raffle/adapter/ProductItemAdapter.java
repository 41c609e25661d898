/*
 * Renders a list of strings as single-selection rows and keeps the index of the one selected row.
 * Each bound row is activated when its position equals that index. A click on a different row
 * stores the new index and passes the view, index and text to the ItemClickListener2. The owning
 * list adapter also sets the index through setSelectedPosition, and this delegate never redraws
 * rows itself, so the owner must notify the changed rows after a selection changes.
 */
package com.torvolio.android.raffle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.raffle.binding.LabelBinding;

import java.util.List;

public class ProductItemAdapter extends AdapterDelegate<List<String>> {

    private final ItemClickListener2 clickListener;
    /**
     * -1 means nothing is selected; no row position equals it, so no row is activated.
     */
    private int selectedPosition = -1;

    public ProductItemAdapter(ItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    // Handles every position inside the list
    @Override
    protected boolean isForViewType(List<String> item, int position) {
        // The delegate receives the whole list rather than one item, so it checks the index
        // instead of an item type.
        return position < item.size();
    }

    // Creates the view holder for a single entry
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ProductItemAdapter.ItemViewHolder(LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    // Binds the entry at the given position
    @Override
    protected void onBindViewHolder(List<String> item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ProductItemAdapter.ItemViewHolder itemViewHolder = (ProductItemAdapter.ItemViewHolder) holder;
        String text = item.get(position);
        itemViewHolder.bind(text, selectedPosition == position);
        // The listener is replaced on every bind so that it captures the text of the entry now
        // shown in this recycled holder.
        itemViewHolder.itemView.setOnClickListener(v -> handleItemClick(itemViewHolder, position, text, v));
    }

    private void handleItemClick(ProductItemAdapter.ItemViewHolder holder, int position, String value, View view) {
        // Compares and stores the holder's current adapter position, which stays correct even if
        // rows moved since binding. A click on the selected row does
        // nothing.
        int index = holder.getAdapterPosition();
        // Example: with 2 selected, a click on row 5 stores 5 and reports 5, but row 2 still looks
        // activated until the owner redraws it, for example with refreshItems(2, 5). While a row
        // is being removed, getAdapterPosition returns RecyclerView.NO_POSITION (-1), which either
        // matches an empty selection or clears it.
        if (index != selectedPosition) {
            selectedPosition = index;
            clickListener.onItemClick(view, index, value);
        }
    }

    /**
     * Package-private and does not notify any row, so callers must redraw the affected rows.
     */
    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final LabelBinding binding;

        ItemViewHolder(LabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String display, boolean isActive) {
            binding.setText(display);
            binding.setActivated(isActive);
            // Applies the text and activated state now rather than on the next frame, so a
            // recycled row never briefly shows the previous entry.
            binding.executePendingBindings();
        }
    }
}
