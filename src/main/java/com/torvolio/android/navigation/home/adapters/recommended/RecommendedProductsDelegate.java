/*
 * Draws each recommended product as an image cell and forwards taps to an ItemClickListener2 along
 * with the product. Binding picks the product's first image id and asks for its medium-size URL. A
 * tap reports the view, the holder's current absolute adapter position and the product captured
 * when the row was bound.
 */
package com.torvolio.android.navigation.home.adapters.recommended;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.formatting.ShortProductImagesKt;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.ItemImageTextBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecommendedProductsDelegate extends AdapterDelegate<List<TorvolioShortProduct>> {
    private final ItemClickListener2<TorvolioShortProduct> listener;
    private final Picasso picasso;

    public RecommendedProductsDelegate(ItemClickListener2<TorvolioShortProduct> listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
    }

    public final class RecommendedProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemImageTextBinding binding;

        public RecommendedProductViewHolder(ItemImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(TorvolioShortProduct recommendedProducts) {
            // firstOrNull yields null for an empty id list, which leaves the "-" fallback in
            // place.
            String imageId = CollectionsKt.firstOrNull(recommendedProducts.getImageIds());
            String imageUrl = "-";
            if (imageId != null) {
                // Either a missing first id or a null URL from this lookup leaves imageUrl as "-",
                // so Picasso always receives a non-null path.
                String productImageUrl = ShortProductImagesKt.getImageUrl(recommendedProducts, imageId, "medium");
                if (productImageUrl != null) {
                    imageUrl = productImageUrl;
                }
            }
            picasso.load(imageUrl).placeholder(R.drawable.image_placeholder).fit().centerCrop().into(this.binding.imageView);
        }
    }

    @Override
    protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
        // Accepts every position inside the list, so this delegate serves every row.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemImageTextBinding inflate = ItemImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecommendedProductViewHolder(inflate);
    }

    private static final void onRecommendedProductClicked(RecommendedProductsDelegate delegate, RecyclerView.ViewHolder holder, TorvolioShortProduct item, View view) {
        // The position is read at tap time, so it reflects moves since binding and can be
        // NO_POSITION while the row is being removed. The product, by contrast, is the one bound
        // to the row.
        delegate.listener.onItemClick(view, ((RecommendedProductViewHolder) holder).getAbsoluteAdapterPosition(), item);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioShortProduct> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendedProductViewHolder viewHolder = (RecommendedProductViewHolder) holder;
        TorvolioShortProduct item = items.get(position);
        viewHolder.bind(item);
        // The click listener is replaced on each bind so a recycled holder never reports a stale
        // product.
        viewHolder.itemView.setOnClickListener(view -> onRecommendedProductClicked(this, holder, item, view));
    }
}
