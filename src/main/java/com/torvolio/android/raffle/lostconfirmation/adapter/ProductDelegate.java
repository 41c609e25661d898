/*
 * Binds each product row on a page. It inflates the item binding, sizes the row for the current
 * section, sets the product on the binding, loads the first product image with Picasso and sends a
 * row click to the listener. The section name is shared state that setSection writes and every
 * bind reads, so only rows bound after it is set use the new section.
 */
package com.torvolio.android.raffle.lostconfirmation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemLongClickListener;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.binding.ProductItemBinding;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delegate that binds the product items.
 */
public final class ProductDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioShortProduct>> {

    private final ItemLongClickListener<TorvolioShortProduct> listener;
    private final Picasso picasso;
    /**
     * Null until setSection is called; a null name gives the fill-parent layout.
     */
    private String sectionName;

    public ProductDelegate(ItemLongClickListener<TorvolioShortProduct> listener, Picasso picasso) {
        super();
        this.listener = listener;
        this.picasso = picasso;

    }

    @Override
    protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
        // Position is not checked, so this delegate claims every row whenever the list has at
        // least one item.
        return !items.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioShortProduct> items, int position, RecyclerView.ViewHolder holder,
            List<Object> payloads) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        ProductItemBinding binding = viewHolder.getBinding();


        // In the recommendation section the container wraps its content and the image and name text get a fixed width.
        if (sectionName != null && Intrinsics.areEqual(sectionName, "rlcp_recommendation_section")) {
            binding.container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // getDimension returns pixels as a float and the cast truncates, so for example 120.75
            // px becomes 120.
            int sizeSmall = (int) binding.getRoot().getResources().getDimension(R.dimen.recommendationProductWidth);
            binding.nameText.getLayoutParams().width = sizeSmall;
            binding.image.getLayoutParams().width = sizeSmall;
        } else { // else fill the parent width.
            binding.container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        TorvolioShortProduct item = items.get(position);

        viewHolder.bind(item);

        // The listener is replaced on every bind, so a recycled view reports the position and item
        // it currently shows. A plain click is delivered through the listener's onItemLongClick.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(ProductDelegate.this, position, item, v));

        Picasso picassoInstance = picasso;
        // Asks for the first image (index 0) at the "medium" size.
        String imageUrl = ProductImages.imageUrlAt(item, 0, "medium");
        // fit() waits until the ImageView has been measured and scales the image to its bounds,
        // and centerCrop fills those bounds by cropping the overflow.
        picassoInstance.load(imageUrl == null ? "-" : imageUrl)
                .placeholder(R.drawable.productPlaceholder).fit()
                .centerCrop()
                .into((ImageView) viewHolder.getBinding().image);

    }

    /**
     * Static helper that takes the delegate explicitly and forwards the row's view, page-local
     * position and product.
     */
    private static final void onItemClicked(ProductDelegate delegate, int position, TorvolioShortProduct item, View view) {
        delegate.listener.onItemLongClick(view, position, item);
    }

    public final void setSection(String section) {
        sectionName = section;
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the container, name text and image
     * views directly.
     */
    private static final class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ProductItemBinding binding;

        public ProductViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(TorvolioShortProduct item) {
            binding.setProduct(item);
        }

    }

}
