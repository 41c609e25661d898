/*
 * Binds one product cell inside a carousel page. It claims every in-range position, so it is the
 * only delegate ProductsAdapter needs. On bind it resolves an image URL from the product's first
 * image id and passes that URL to the binding's setName along with the product. It also sets a
 * click handler that reports the product with its position counted across all pages.
 */
package com.torvolio.android.content.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.contentlist.ProductsItem;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.content.bindings.ProductItemBinding;
import com.torvolio.android.pcf.core.models.PCFImageResource;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ProductItemDelegate extends AdapterDelegate<List<ProductsItem>> {
    private final ItemClickListener2<ProductsItem> listener;
    /**
     * Index of the carousel page this list belongs to, passed in by ProductsPagerAdapter. For
     * example, pageIndex 2 and position 3 give a reported position of 3 + 1 + 2 * 4 = 12.
     */
    private final int pageIndex;

    public ProductItemDelegate(ItemClickListener2<ProductsItem> listener, int pageIndex) {
        this.listener = listener;
        this.pageIndex = pageIndex;
    }

    @Override
    public boolean isForViewType(List<ProductsItem> items, int position) {
        return isValidPosition(items, position);
    }

    protected boolean isValidPosition(List<ProductsItem> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductItemViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<ProductsItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ProductItemViewHolder viewHolder = (ProductItemViewHolder) holder;
        ProductsItem productsItem = items.get(position);
        // The first image id is the key into the imageResources map. Any missing link in the chain
        // (no ids, no map, no entry for the key, an empty list) leaves url null, and setName then
        // receives null.
        String key = productsItem.getImageIds() != null ? CollectionsKt.firstOrNull(productsItem.getImageIds()) : null;
        String url = null;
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
        viewHolder.getBinding().setName(url);
        // The product is set after the URL, so both values are applied in the same
        // executePendingBindings pass.
        viewHolder.bind(productsItem);

        // Reports a 1-based position across all pages of four products
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(view, position + 1 + pageIndex * 4, productsItem));
    }

    private static final class ProductItemViewHolder extends RecyclerView.ViewHolder {
        private final ProductItemBinding binding;

        public ProductItemViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(ProductsItem productsItem) {
            ProductItemBinding productItemBinding = getBinding();
            productItemBinding.setProduct(productsItem);
            productItemBinding.executePendingBindings();
        }
    }
}
