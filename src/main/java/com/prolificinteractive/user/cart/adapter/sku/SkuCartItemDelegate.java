/*
 * Renders one SKU cart row. onCreateViewHolder inflates a SkuCartItemBinding through
 * inflateCartItem. onBindViewHolder builds a subtitle from the item's adjustments, wires
 * decrement, increment, remove, save and row tap handlers to the SkuCartItemListener, and loads
 * the SKU's first image through Picasso. Each handler reports the holder's adapter position at
 * click time. With a null listener, all four handlers are null and the row is bound as not
 * selected.
 */
package com.prolificinteractive.user.cart.adapter.sku;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.pcf.formatting.ShortProductImagesKt;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.SkuCartItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter delegate to render a single {@link TorvolioCartItem} showing its
 * selection state and a remove tool.
 */
public class SkuCartItemDelegate extends AdapterDelegate<List<TorvolioCartItem>> {

    private final SkuCartItemListener listener;
    private final LifecycleComponent lifecycleComponent;
    private final Picasso picasso;
    private final Resources resources;

    SkuCartItemDelegate(SkuCartItemListener listener, LifecycleComponent lifecycleComponent,
                        Picasso picasso, Resources resources) {
        this.listener = listener;
        this.lifecycleComponent = lifecycleComponent;
        this.picasso = picasso;
        this.resources = resources;
    }

    /**
     * True for every position inside the list, so this delegate handles every row of the SKU
     * adapter.
     */
    @Override protected boolean isForViewType(List<TorvolioCartItem> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The lifecycle component goes to the binding at inflation, and the holder keeps the
        // binding for later binds.
        SkuCartItemBinding b = SkuCartItemBinding.inflateCartItem(LayoutInflater.from(parent.getContext()), parent, false,
                lifecycleComponent);
        return new SkuCartItemViewHolder(b);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioCartItem> items, int position,
                   RecyclerView.ViewHolder holder, List<Object> payloads) {

        final SkuCartItemViewHolder viewHolder = (SkuCartItemViewHolder) holder;
        TorvolioCartItem cartItem = items.get(position);
        String description = null;

        // A null or empty adjustment list leaves the description null.
        if (cartItem.getAdjustments() != null && !cartItem.getAdjustments().isEmpty()) {
            int adjustmentCount = cartItem.getAdjustments().size();
            TorvolioAdjustment adjustment = cartItem.getAdjustments().get(0);
            // The count of the other adjustments is both the plural quantity and the first format
            // argument, and the first adjustment's description is the second. For example, 2
            // adjustments look up the plural for 1 with arguments (1, first description).
            description = resources.getQuantityString(
                    R.plurals.adjustment_summary,
                    adjustmentCount - 1,
                    adjustmentCount - 1,
                    adjustment.getDescription());

            // With a single adjustment, the plural text is replaced by that adjustment's own
            // description.
            if (adjustmentCount <= 1) {
                description = adjustment.getDescription();
            }
        }

        // The lambdas capture this bind's holder and item; the position is looked up only when a
        // click happens.
        if (listener != null) {
            viewHolder.bind(cartItem,
                    v -> onDecrementClick(viewHolder, cartItem, v),
                    v -> onIncrementClick(viewHolder, cartItem, v),
                    v -> onRemoveClick(viewHolder, cartItem, v),
                    v -> onSaveClick(viewHolder, cartItem, v),
                    description);

            viewHolder.itemView.setOnClickListener(v -> onRowClick(viewHolder, cartItem, v));
        } else {
            // No handlers are passed, and in this branch no row click listener is set.
            viewHolder.bind(cartItem, null, null, null, null, description);
        }

        // When the item has no SKU, this bind makes no image request for the row.
        if(cartItem.getSku() != null) {
            List<String> productImageIds = cartItem.getSku().getImageIds();
            // Image ids come from the SKU, but the URL is built from the product plus that SKU
            // image id. An empty id list gives a null URL.
            String productImageId = !productImageIds.isEmpty() ? productImageIds.get(0) : null;
            String productImageUrl = productImageId != null
                    ? ShortProductImagesKt.getImageUrl(cartItem.getProduct(), productImageId, "medium")
                    : null;

            // Fall back to a dummy path when there is no image URL
            picasso.load(productImageUrl == null ? "-" : productImageUrl)
                    .placeholder(R.drawable.default_product_image)
                    .fit()
                    .centerCrop()
                    .into(viewHolder.binding.productImage);
        }
    }

    /**
     * The position is read when the click happens, so it reflects later moves. It can be
     * RecyclerView.NO_POSITION once the holder has left the adapter's data.
     */
    private void onDecrementClick(SkuCartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onDecrement(view, viewHolder.getAdapterPosition(), item);
    }

    private void onIncrementClick(SkuCartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onIncrement(view, viewHolder.getAdapterPosition(), item);
    }

    private void onRemoveClick(SkuCartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onRemove(view, viewHolder.getAdapterPosition(), item);
    }

    private void onSaveClick(SkuCartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onSave(view, viewHolder.getAdapterPosition(), item);
    }

    private void onRowClick(SkuCartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onItemClick(view, viewHolder.getAdapterPosition(), item);
    }

    private static class SkuCartItemViewHolder extends RecyclerView.ViewHolder {
        private final SkuCartItemBinding binding;

        SkuCartItemViewHolder(SkuCartItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        /**
         * Pushes the item, description and handlers into the binding, then applies them at once
         * with executePendingBindings.
         */
        void bind(TorvolioCartItem cartItem, View.OnClickListener decrement, View.OnClickListener increment,
                  View.OnClickListener remove, View.OnClickListener save, String description) {
            binding.setDescription(description);
            binding.setCartItem(cartItem);
            // Handlers map onto binding variables like this: increment to the edit listener,
            // decrement to the add listener, remove to the delete listener, and save to the remove
            // listener. The layout decides which view each variable drives.
            binding.setOnEditClickListener(increment);
            binding.setOnAddClickListener(decrement);
            binding.setOnDeleteClickListener(remove);
            binding.setOnRemoveClickListener(save);
            // A row counts as selected exactly when a decrement handler was passed, which here
            // means the listener was non-null.
            binding.setSelected(decrement != null);
            binding.executePendingBindings();
        }
    }
}
