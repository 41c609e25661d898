/*
 * Renders each product of a non-empty list as a card in a RecyclerView. Each bind sets the
 * product, loads its first image with Picasso and sends clicks to an ItemClickListener. Rows from
 * the fifth onward fade in when bound. The list type from setListType chooses between a narrow
 * raffle card and full-width cards, the same rule PlaceholderDelegate applies.
 */
package com.prolificinteractive.user.productlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener;
import com.prolificinteractive.user.binding.ProductCardBinding;
import com.prolificinteractive.user.pcf.ProductImages;
import com.prolificinteractive.user.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductDelegate extends AdapterDelegate<List<TorvolioShortProduct>> {

    private final ItemClickListener<TorvolioShortProduct> clickListener;

    private final Picasso picasso;

    private String listType = null;

    ProductDelegate(ItemClickListener<TorvolioShortProduct> clickListener, Picasso picasso) {
        this.clickListener = clickListener;
        this.picasso = picasso;
    }

    @Override
    protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
        // Matches every position once the list has items, the complement of PlaceholderDelegate.
        return !items.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProductViewHolder(ProductCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindViewHolder(List<TorvolioShortProduct> list,
                                 int position,
                                 RecyclerView.ViewHolder viewHolder,
                                 List<Object> payloads) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        TorvolioShortProduct product = list.get(position);
        // Binds that carry payloads do nothing, so only full binds update the row.
        if (payloads.isEmpty()) {
            holder.bind(product);
            // The click handler is replaced on every bind, so a recycled holder reports the
            // product it currently shows.
            holder.itemView.setOnClickListener(v -> onItemClick(viewHolder, product, v));
            // Asks for the image at index 0 in the "medium" variant; a null result is swapped for
            // a fixed non-null string before loading.
            String image = ProductImages.imageUrlAt(product, 0, "medium");
            picasso.load(image != null ? image : "-")
                    .placeholder(R.drawable.product_placeholder)
                    .fit()
                    .centerCrop()
                    .into(holder.binding.imageView);
            // Indices 0 to 3 show at once and later rows fade in: position 4 runs the one-second
            // alpha animation, position 3 does not.
            if (position > 3) {
                fadeIn(viewHolder.itemView);
            }
            // Both branches set the widths because holders are recycled and would otherwise keep
            // the previous list type's size.
            if ( listType != null && listType.equals("raffle_confirmation") ) {
                holder.binding.cardView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.binding.imageView.getLayoutParams().width = (int) holder.binding.getRoot().getResources().getDimension(R.dimen.raffle_image_width);
            } else {
                holder.binding.cardView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.binding.imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    private void onItemClick(RecyclerView.ViewHolder holder, TorvolioShortProduct product, View v) {
        // The position is read at click time, so it follows moves since binding.
        clickListener.onItemClick(v, holder.getAdapterPosition(), product);
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    private void fadeIn(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        view.startAnimation(animation);
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ProductCardBinding binding;

        ProductViewHolder(ProductCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TorvolioShortProduct product) {
            binding.setProduct(product);
            binding.executePendingBindings();
        }
    }

}
