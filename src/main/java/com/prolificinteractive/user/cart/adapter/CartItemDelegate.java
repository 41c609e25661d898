/*
 * Renders one cart item per RecyclerView row. onCreateViewHolder inflates a CartItemBinding, and
 * onBindViewHolder does the rest: it works out a subtitle from the item's adjustments and a
 * dropship flag, binds them with click handlers, then loads the product image through Picasso.
 * Each click is reported to the CartItemListener with the holder's adapter position as it is at
 * click time. When the listener is null, the row gets no edit or remove handlers and is bound as
 * not selected.
 */
package com.prolificinteractive.user.cart.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.formatting.ShortProductImagesKt;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.CartItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter delegate to render a single {@link TorvolioCartItem} showing its
 * selection state and a remove tool.
 */
public class CartItemDelegate extends AdapterDelegate<List<TorvolioCartItem>> {

    private final CartItemListener listener;
    private final LifecycleComponent lifecycleComponent;
    private final Picasso picasso;
    private final Resources resources;

    CartItemDelegate(CartItemListener listener, LifecycleComponent lifecycleComponent,
            Picasso picasso, Resources resources) {
        this.listener = listener;
        this.lifecycleComponent = lifecycleComponent;
        this.picasso = picasso;
        this.resources = resources;
    }

    /**
     * True for every position inside the list, so this delegate claims every row of the adapter.
     */
    @Override protected boolean isForViewType(List<TorvolioCartItem> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The lifecycle component is handed to the binding when it is inflated, and the holder
        // keeps the binding so later binds can set its variables.
        CartItemBinding b = CartItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false,
                lifecycleComponent);
        return new CartItemViewHolder(b);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioCartItem> items, int position,
            RecyclerView.ViewHolder holder, List<Object> payloads) {

        final CartItemViewHolder viewHolder = (CartItemViewHolder) holder;
        TorvolioCartItem cartItem = items.get(position);
        String description = null;

        // A null or empty adjustment list leaves the subtitle null.
        if (cartItem.getAdjustments() != null && !cartItem.getAdjustments().isEmpty()) {
            int adjustmentCount = cartItem.getAdjustments().size();
            TorvolioAdjustment adjustment = cartItem.getAdjustments().get(0);
            // The plural quantity and the first format argument are both the number of other
            // adjustments, and the second argument is the first adjustment's description. For
            // example, 3 adjustments look up the plural for 2 with arguments (2, first
            // description).
            description = resources.getQuantityString(
                    R.plurals.adjustment_summary,
                    adjustmentCount - 1,
                    adjustmentCount - 1,
                    adjustment.getDescription());

            // With exactly one adjustment, the plural text is discarded and the subtitle is just
            // that adjustment's description.
            if (adjustmentCount <= 1) {
                description = adjustment.getDescription();
            }
        }

        // True only when the vendor number is non-empty and equals this exact literal; any other
        // value, including null, gives false. The flag is bound as the row's enabled state.
        boolean dropShipEnabled = !StringUtils.isNullOrEmpty(cartItem.getDropshipVendorNumber()) &&
                cartItem.getDropshipVendorNumber().equals("29333");

        // The click lambdas capture this bind's holder and item, and they read the position only
        // when a click happens.
        if (listener != null) {
            viewHolder.bind(cartItem,
                    v -> onEditClick(viewHolder, cartItem, v),
                    v -> onRemoveClick(viewHolder, cartItem, v),
                    description,
                    dropShipEnabled);

            // A row tap handler is set only in this branch; the else branch sets no row click
            // listener.
            viewHolder.itemView.setOnClickListener(v -> onRowClick(viewHolder, cartItem, v));
        } else {
            viewHolder.bind(cartItem, null, null, description, dropShipEnabled);
        }

        List<String> productImageIds = cartItem.getProduct().getImageIds();
        // Only the first image id is used, and an empty id list leaves the URL null. getProduct()
        // and its id list are dereferenced directly, so both must be non-null.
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

    /**
     * The position is read at click time, so it reflects moves since binding. It can be
     * RecyclerView.NO_POSITION once the holder has left the adapter's data.
     */
    private void onEditClick(CartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onEdit(view, viewHolder.getAdapterPosition(), item);
    }

    private void onRemoveClick(CartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onRemove(view, viewHolder.getAdapterPosition(), item);
    }

    private void onRowClick(CartItemViewHolder viewHolder, TorvolioCartItem item, View view) {
        listener.onItemClick(view, viewHolder.getAdapterPosition(), item);
    }

    private static class CartItemViewHolder extends RecyclerView.ViewHolder {
        private final CartItemBinding binding;

        CartItemViewHolder(CartItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        void bind(TorvolioCartItem cartItem, View.OnClickListener edit, View.OnClickListener remove,
                String description, boolean dropshipEnabled) {
            binding.setSubtitle(description);
            binding.setCartItem(cartItem);
            binding.setSecondaryClickHandler(remove);
            binding.setClickHandler(edit);
            // A row counts as selected exactly when an edit handler was passed, which here means
            // the listener was non-null.
            binding.setSelected(edit != null);
            binding.setEnabled(dropshipEnabled);
            // Forces the binding to apply the new variables now instead of on the next frame.
            binding.executePendingBindings();
        }
    }
}
