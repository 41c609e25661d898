/*
 * Renders content items of the products type that hold exactly one product as a single product
 * cell. It also takes items whose product list is null or empty and binds them as a zero-size
 * view. The holder records its root's starting layout width and height, so a row recycled from a
 * collapsed item can be restored before showing a product.
 */
package com.torvolio.android.content.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.api.entities.contentlist.ProductsItem;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.content.bindings.ProductItemBase;
import com.torvolio.android.content.types.ContentType;
import com.torvolio.android.pcf.core.models.PCFImageResource;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class SingleProductDelegate extends AdapterDelegate<List<ContentItem>> {

    private final ItemClickListener2<ProductsItem> listener;

    public SingleProductDelegate(ItemClickListener2<ProductsItem> listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<ContentItem> items, int position) {
        return isSingleProductItem(items, position);
    }

    // Also claims items without products, so that they can be collapsed
    protected boolean isSingleProductItem(List<ContentItem> items, int position) {
        // Because && binds tighter than ||, the part after || matches on its own: an item with
        // null or empty products matches whatever its type is.
        return (position < items.size() && Objects.equals(items.get(position).getType(), ContentType.PRODUCTS.getValue()) && (items.get(position).getProducts() != null && items.get(position).getProducts().size() == 1) || (items.get(position).getProducts() == null || items.get(position).getProducts().isEmpty()));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProductItemBase binding = ProductItemBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SingleProductViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<ContentItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        if (items.get(position).getProducts() == null || items.get(position).getProducts().isEmpty()) {
            // Zero width and height make the row take no space, which hides an item that has
            // nothing to show.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = 0;
            params.width = 0;
        } else {
            SingleProductViewHolder viewHolder = (SingleProductViewHolder) holder;
            // A recycled holder may have been collapsed by an earlier bind, so the size saved at
            // creation is put back; without this a product could stay invisible at zero size.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = viewHolder.initialHeight;
            params.width = viewHolder.initialWidth;
            // The matching rule lets only items with exactly one product reach this branch, so the
            // first product is the one shown.
            ProductsItem productsItem = items.get(position).getProducts() != null ? CollectionsKt.firstOrNull(items.get(position).getProducts()) : null;
            String key = null;
            if (productsItem != null) {
                key = productsItem.getImageIds() != null ? CollectionsKt.firstOrNull(productsItem.getImageIds()): null;
            }
            // Same lookup as in ProductItemDelegate: first the image id, then the first resource
            // for that key. Any missing step leaves url null.
            String url = null;
            if (productsItem != null) {
                Map<String, List<PCFImageResource>> imageResources = productsItem.getImageResources();
                if (imageResources != null) {
                    List<PCFImageResource> resources = imageResources.get(key);
                    if (resources != null) {
                        PCFImageResource resource = CollectionsKt.firstOrNull(resources);
                        if (resource != null) {
                            url = resource.getUrl();
                        }
                    }
                }
            }
            viewHolder.getBinding().setName(url);
            viewHolder.bind(productsItem);
            // position is the 0-based list position at bind time, captured by the lambda; it is
            // not counted from 1.
            viewHolder.itemView.setOnClickListener(view -> {
                listener.onItemClick(view, position, productsItem);
            });
        }

    }

    private static final class SingleProductViewHolder extends RecyclerView.ViewHolder {

        private final ProductItemBase binding;
        private final int initialWidth;
        private final int initialHeight;

        public SingleProductViewHolder(ProductItemBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Inflating with the parent and attachToRoot false gives the root layout params
            // generated by the parent, so they are non-null here. The stored values may be the
            // MATCH_PARENT or WRAP_CONTENT constants, and restoring them restores that sizing.
            this.initialWidth = binding.getRoot().getLayoutParams().width;
            this.initialHeight = binding.getRoot().getLayoutParams().height;
        }

        public final ProductItemBase getBinding() {
            return this.binding;
        }

        public final void bind(ProductsItem productsItem) {
            getBinding().setProduct(productsItem);
            getBinding().executePendingBindings();
        }
    }
}
