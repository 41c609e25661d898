/*
 * Draws each recently purchased product as a card with its image, name and formatted order date,
 * loading the image through Picasso. Rows are styled by adapter position, so whether the indicator
 * or the divider shows depends on where the row sits when bound, not on the product itself.
 */
package com.torvolio.android.navigation.home.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.shop.RecentlyPurchasedProducts;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.CardItemBinding;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class RecentlyPurchasedDelegate extends AdapterDelegate<List<RecentlyPurchasedProducts>> {
    private final Picasso picasso;

    public RecentlyPurchasedDelegate(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    protected boolean isForViewType(List<RecentlyPurchasedProducts> items, int position) {
        // True for any position inside the list, so every row uses this delegate.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CardItemBinding inflate = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecentlyPurchasedViewHolder(inflate);
    }

    public final class RecentlyPurchasedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once in the constructor and read on every bind.
         */
        private CardItemBinding binding;

        public RecentlyPurchasedViewHolder(CardItemBinding itemRecentlyPurchasedBinding) {
            super(itemRecentlyPurchasedBinding.getRoot());
            this.binding = itemRecentlyPurchasedBinding;
        }

        public final void bind(RecentlyPurchasedProducts product) {
            // The row at adapter position 1 hides the indicator and shows the divider. Other rows
            // show the indicator and hide the divider.
            if (getAbsoluteAdapterPosition() == 1) {
                this.binding.indicator.setVisibility(View.GONE);
                this.binding.divider.setVisibility(View.VISIBLE);
            } else {
                this.binding.indicator.setVisibility(View.VISIBLE);
                this.binding.divider.setVisibility(View.GONE);
            }
            // The raw order date string is parsed first and then rendered in long form for the
            // title.
            String formatLongDate = DateUtils.formatLongDate(DateUtils.parseDateTime(product.getOrderDate()));
            // The product name goes to the subtitle while the purchase date goes to the title.
            this.binding.subtitleText.setText(product.getProduct().getName());
            this.binding.titleText.setText("Purchased on " + formatLongDate);
            // Takes the product's first image at medium size; a null result falls back to "-" so
            // Picasso always gets a non-null path.
            String imageUrl = ProductImages.imageUrlAt(product.getProduct(), 0, "medium");
            if (imageUrl == null) {
                imageUrl = "-";
            }
            picasso.load(imageUrl).placeholder(R.drawable.product_placeholder).fit().centerCrop().into(this.binding.imageView);
        }
    }

    @Override
    protected void onBindViewHolder(List<RecentlyPurchasedProducts> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((RecentlyPurchasedViewHolder) holder).bind(items.get(position));
    }
}
