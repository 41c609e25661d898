/*
 * Shows one image per WishListItem inside a wish list's nested list, built per bind by
 * MultiItemDelegate with the WishList that owns the items. isForViewType accepts every in-range
 * position, so this delegate serves every row of ProductImageAdapter. Binding sets the image URL
 * derived by WishListUtils and wires a click that reports the owning WishList rather than the
 * tapped item.
 */
package com.torvolio.android.wishlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.wishlist.databinding.ImageBinding;
import com.torvolio.android.wishlist.viewmodel.WishListUtils;

import java.util.List;

public final class ProductImageDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate {
    private final ItemClickListener<WishList> listener;
    /**
     * This is the wish list whose products this delegate draws; it is fixed for the delegate's
     * life, which is why a new delegate is made per bind.
     */
    private final WishList wishList;

    public ProductImageDelegate(ItemClickListener<WishList> listener, WishList wishList) {
        this.listener = listener;
        this.wishList = wishList;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // Items must be a List<WishListItem>, matching what ProductImageAdapter.setItems stores.
        bindViewHolder((List<WishListItem>) items, position, holder, payloads);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return hasItemAt((List<WishListItem>) items, position);
    }

    public final WishList getWishList() {
        return wishList;
    }

    protected boolean hasItemAt(List<WishListItem> items, int index) {
        // Any position RecyclerView asks about is below the size, so this is true for every row;
        // it is false only for an out-of-range index.
        return index < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageBinding binding = ImageBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ProductImageViewHolder(binding);
    }

    protected void bindViewHolder(List<WishListItem> items, int position, RecyclerView.ViewHolder viewHolder,
            List<Object> payloads) {
        ProductImageViewHolder holder = (ProductImageViewHolder) viewHolder;
        WishListItem item = items.get(position);
        holder.getBinding().setImageUrl(WishListUtils.getImageUrl(item));
        holder.itemView.setOnClickListener(view ->
                // A click on a product image reports the whole wish list
                listener.onItemClick(view, holder.getAdapterPosition(), getWishList()));
    }

    private static final class ProductImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageBinding binding;

        public ProductImageViewHolder(ImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ImageBinding getBinding() {
            return binding;
        }
    }
}
