/*
 * Supplies the row at adapter position 0 of a wish list RecyclerView. It inflates the
 * SimpleBinding layout into a holder and, on bind, wires a click on that row to the
 * ItemClickListener2 given at construction. The delegates library calls isForViewType to pick this
 * delegate, then onCreateViewHolder and onBindViewHolder.
 */
package com.torvolio.android.wishlist.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.wishlist.databinding.SimpleBinding;

import java.util.List;

/**
 * Handles the layout for creating a new wish list.
 */
public final class CreateWishListDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<WishList>> {

    public static final Companion COMPANION = new Companion();

    private final ItemClickListener2<WishList> listener;

    public CreateWishListDelegate(ItemClickListener2<WishList> listener) {
        this.listener = listener;
    }

    // The create entry is always the first row.
    @Override
    protected boolean isForViewType(List<WishList> items, int position) {
        // Only the index is checked, so element 0 of the list is the item this row hands to the
        // listener.
        return position == 0;
    }

    @Override
    protected void onBindViewHolder(
            List<WishList> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // The item is captured when the row is bound, but the position passed is read from the
        // holder when the click happens.
        holder.itemView.setOnClickListener(view ->
                listener.onItemClick(view, holder.getAdapterPosition(), items.get(position)));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        SimpleBinding binding = SimpleBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // The holder keeps only the root view, and no data is bound into the layout.
        return new CreateWishListViewHolder(binding);
    }

    public static final class Companion {
        private Companion() {}
    }

    private static final class CreateWishListViewHolder extends RecyclerView.ViewHolder {
        CreateWishListViewHolder(SimpleBinding binding) {
            super(binding.getRoot());
        }
    }
}
