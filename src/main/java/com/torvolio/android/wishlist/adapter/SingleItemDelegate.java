/*
 * Renders a wish list with zero or one product as a compact card. The delegate library calls
 * isForViewType, then onCreateViewHolder to inflate the card layout, then onBindViewHolder, which
 * casts and forwards to bindViewHolder. Binding sets the card data and menu click through the
 * holder. It then attaches a row click that reports the WishList and fills one extra binding value
 * from the first product, if there is one.
 */
package com.torvolio.android.wishlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.wishlist.WishListActionListener;
import com.torvolio.android.wishlist.databinding.WishListCardBinding;
import com.torvolio.android.wishlist.viewmodel.WishListUtils;

import java.util.List;

public final class SingleItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate {
    private final ItemClickListener<WishList> itemClickListener;
    private final WishListActionListener menuListener;

    public SingleItemDelegate(ItemClickListener<WishList> itemClickListener, WishListActionListener menuListener) {
        this.itemClickListener = itemClickListener;
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The adapter's items must be a List<WishList>; a different element type only fails when
        // an element is read.
        bindViewHolder((List<WishList>) items, position, holder, payloads);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return isSingleProduct((List<WishList>) items, position);
    }

    protected boolean isSingleProduct(List<WishList> items, int index) {
        // Reduces to size below two, e.g. zero or one product gives true. That is the complement
        // of MultiItemDelegate's test, so both delegates together cover every wish list.
        return items.get(index).getProducts().isEmpty() || items.get(index).getProducts().size() < 2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        WishListCardBinding binding = WishListCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SingleItemViewHolder(binding);
    }

    protected void bindViewHolder(List<WishList> items, int position, RecyclerView.ViewHolder viewHolder,
            List<Object> payloads) {
        SingleItemViewHolder holder = (SingleItemViewHolder) viewHolder;
        WishList item = items.get(position);

        holder.bind(item, menuListener);

        holder.itemView.setOnClickListener(view ->
                itemClickListener.onItemClick(view, holder.getAdapterPosition(), item));
        // With one product, the binding's title variable receives that product's image URL from
        // WishListUtils.
        if (!item.getProducts().isEmpty()) {
            WishListItem product = item.getProducts().get(0);
            holder.getBinding().setTitle(WishListUtils.getImageUrl(product));
        } else {
            // An empty list stores an empty string, so a recycled card never keeps the value from
            // the wish list it showed before.
            holder.getBinding().setTitle("");
        }
    }

    private static final class SingleItemViewHolder extends RecyclerView.ViewHolder {
        private final WishListCardBinding binding;

        public SingleItemViewHolder(WishListCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final WishListCardBinding getBinding() {
            return binding;
        }

        public final void bind(WishList wishListItem, WishListActionListener menuListener) {
            WishListCardBinding binding = this.binding;
            // Each bind replaces the data and the menu listener, so the menu always reports the
            // wish list currently shown.
            binding.setWishList(wishListItem);
            binding.header.menu.setOnClickListener(view -> menuListener.onWishListSelected(wishListItem));
            // Don't wait for layout
            binding.executePendingBindings();
        }
    }
}
