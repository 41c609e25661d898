/*
 * Renders each recommended product as one row. The adapter passes its whole list,
 * onCreateViewHolder inflates a data-bound layout, and onBindViewHolder binds the product at the
 * given position, attaches a tap handler and loads the product's mobile image through the injected
 * Picasso instance. Taps are reported to the ItemTapListener with the holder's adapter position at
 * tap time, not the position captured when the row was bound.
 */
package com.torvolio.android.product.olapic.recommended;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.product.binding.RecommendedProductsBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedProductsDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<OlapicRecommendedProducts>> {

    private final ItemTapListener<OlapicRecommendedProducts> clickListener;
    private final Picasso picasso;

    public RecommendedProductsDelegate(ItemTapListener<OlapicRecommendedProducts> clickListener, Picasso picasso) {
        this.clickListener = clickListener;
        this.picasso = picasso;
    }

    @Override
    protected boolean isForViewType(List<OlapicRecommendedProducts> item, int position) {
        // The check looks at the whole list, not the position, so this delegate claims every
        // position whenever the list has at least one element.
        return !item.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecommendedProductsBinding binding =
                RecommendedProductsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ProductViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<OlapicRecommendedProducts> item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        OlapicRecommendedProducts product = item.get(position);

        // Only a full bind with no payloads does any work; a partial update that carries payloads
        // leaves the row unchanged.
        if (payloads.isEmpty()) {
            productHolder.bind(product);
            productHolder.itemView.setOnClickListener(v -> onItemClick(holder, product, v));

            String url = product.getImages().getMobile();

            // A missing mobile image URL is swapped for a non-empty string so Picasso always
            // receives a path; the placeholder drawable is shown while it loads.
            if (url == null) {
                url = "-";
            }

            picasso.load(url)
                    .placeholder(com.torvolio.android.product.R.drawable.placeholder)
                    .fit()
                    .centerCrop().into(productHolder.binding.image);
        }
    }

    private void onItemClick(RecyclerView.ViewHolder holder, OlapicRecommendedProducts product, View v) {
        // getAdapterPosition is read when the tap happens, so the reported position reflects any
        // inserts or removals made after binding.
        this.clickListener.onItemTap(v, holder.getAdapterPosition(), product);
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private final RecommendedProductsBinding binding;

        ProductViewHolder(RecommendedProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(OlapicRecommendedProducts product) {
            binding.setRecommendedProducts(product);
            // Runs the pending data binding at once so the row shows the new product right away
            // instead of on a later frame.
            binding.executePendingBindings();
        }
    }
}
