/*
 * Renders a wish list holding two or more products as a detail card with a nested list of product
 * images. The delegate library calls isForViewType for each position, then onCreateViewHolder to
 * inflate the detail layout, then onBindViewHolder, which casts the untyped items and forwards to
 * bindViewHolder. Binding fills the card and its menu click, then gives the inner list a fresh
 * ProductImageAdapter holding this wish list's products. Clicks on the card and on any of its
 * images both report the whole WishList to the same item click listener.
 */
package com.torvolio.android.wishlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.wishlist.WishListActionListener;
import com.torvolio.android.wishlist.databinding.WishListDetailBinding;

import java.util.List;

public final class MultiItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate {
    private final ItemClickListener<WishList> itemClickListener;
    private final WishListActionListener menuListener;

    public MultiItemDelegate(ItemClickListener<WishList> itemClickListener, WishListActionListener menuListener) {
        this.itemClickListener = itemClickListener;
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The adapter's items must be a List<WishList>; the unchecked cast only fails when an
        // element is read as a WishList.
        bindViewHolder((List<WishList>) items, position, holder, payloads);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return isMultiProduct((List<WishList>) items, position);
    }

    protected boolean isMultiProduct(List<WishList> items, int index) {
        // True only for two or more products, e.g. one product gives false. That is the exact
        // complement of SingleItemDelegate's test, so each wish list matches one delegate.
        return !items.get(index).getProducts().isEmpty() && items.get(index).getProducts().size() >= 2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        WishListDetailBinding binding = WishListDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new MultiItemViewHolder(binding);
    }

    protected void bindViewHolder(List<WishList> items, int position, RecyclerView.ViewHolder viewHolder,
            List<Object> payloads) {
        MultiItemViewHolder holder = (MultiItemViewHolder) viewHolder;
        WishList item = items.get(position);
        // The position is read when the click happens rather than at bind time, so it follows
        // later moves. It is RecyclerView.NO_POSITION if the holder is no longer attached to an
        // adapter position.
        holder.itemView.setOnClickListener(view ->
                itemClickListener.onItemClick(view, holder.getAdapterPosition(), item));
        holder.bind(item, menuListener);
        // set the wishlist item to the image adapter
        ProductImageAdapter imageAdapter = new ProductImageAdapter(new ProductImageDelegate(itemClickListener, item));
        holder.getBinding().itemList.setAdapter(imageAdapter);
        // Items are set after the adapter is attached, and setItems redraws the inner list.
        imageAdapter.setItems(item.getProducts());
    }

    private static final class MultiItemViewHolder extends RecyclerView.ViewHolder {
        private final WishListDetailBinding binding;

        public MultiItemViewHolder(WishListDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final WishListDetailBinding getBinding() {
            return binding;
        }

        public final void bind(WishList wishListItem, WishListActionListener menuListener) {
            WishListDetailBinding binding = this.binding;
            binding.setWishList(wishListItem);
            // The menu reports the wish list captured here, so each rebind replaces the listener
            // for the new item.
            binding.header.menu.setOnClickListener(view -> menuListener.onWishListSelected(wishListItem));
            // Don't wait for layout
            binding.executePendingBindings();
        }
    }
}
