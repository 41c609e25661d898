package com.torvolio.android.wishlist.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.wishlist.databinding.ProductItemBinding;

import java.util.List;
import java.util.Map;

/**
 * Shows a single wish list row: its name, product count, visibility and the first product's image.
 *
 * listener is the listener to notify of when a user has made an action on the wish list
 */
public final class WishListDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<WishList>> {

    private final ItemClickListener2<WishList> listener;

    /**
     * The listener is notified when a wish list row is tapped.
     */
    public WishListDelegate(ItemClickListener2<WishList> listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProductItemBinding binding = ProductItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new WishListViewHolder(binding);
    }

    // Every row after the create entry is a wish list.
    @Override
    protected boolean isForViewType(List<WishList> items, int position) {
        // Position 0 belongs to CreateWishListDelegate. With 3 items, positions 1 and 2 match here
        // and positions 3 onwards do not.
        return position < items.size() && position > 0;
    }

    @Override
    protected void onBindViewHolder(
            List<WishList> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // Holders for this delegate come from a(ViewGroup) above, which always builds a
        // WishListViewHolder; the cast relies on that pairing.
        WishListViewHolder viewHolder = (WishListViewHolder) holder;

        // Captured at bind time, so a click reports this wish list even if the adapter position
        // has changed since.
        WishList wishList = items.get(position);

        // The position is read when the row is clicked, while the wish list is the one bound here.
        viewHolder.itemView.setOnClickListener(view ->
                listener.onItemClick(
                        view,
                        viewHolder.getAdapterPosition(),
                        wishList
                ));

        // We only show a single image. Just using the first product's image. Nothing fancy.
        List<WishListItem> products = wishList.getProducts();
        // An image is set only when the first product has at least one image id. Otherwise
        // the image URL is cleared for this bind.
        String imageUrl = null;
        if (products != null && !products.isEmpty()
                && !wishList.getProducts().get(0).getImageIds().isEmpty()) {
            WishListItem firstProduct = wishList.getProducts().get(0);
            String firstImageId = firstProduct.getImageIds().get(0);
            // Resources are looked up by the first image id. A missing map, missing key, empty list
            // or null first resource leaves the URL null.
            Map<String, List<PCFImageResource>> imageResources = firstProduct.getImageResources();
            if (imageResources != null) {
                List<PCFImageResource> resources = imageResources.get(firstImageId);
                if (resources != null && !resources.isEmpty()) {
                    PCFImageResource resource = resources.get(0);
                    if (resource != null) {
                        imageUrl = resource.getUrl();
                    }
                }
            }
        }
        // Can pass null when no resource is found for the image id.
        viewHolder.getBinding().setImageUrl(imageUrl);

        // Binding properties.
        ProductItemBinding binding = viewHolder.getBinding();
        binding.setName(wishList.getName());
        // A null product list counts as 0. For example, a wish list with 4 products shows 4.
        binding.setQuantity(wishList.getProducts() != null ? wishList.getProducts().size() : 0);
        binding.setIsPublic(wishList.isPublic());
    }

    private static final class WishListViewHolder extends RecyclerView.ViewHolder {
        private final ProductItemBinding binding;

        WishListViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductItemBinding getBinding() {
            return binding;
        }
    }
}
