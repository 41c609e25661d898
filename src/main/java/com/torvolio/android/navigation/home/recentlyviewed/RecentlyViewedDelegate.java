/*
 * Renders each TorvolioShortProduct as a ProductSummaryBinding row. With no payload, a bind sets
 * the product, rating, click handler, image and label. The "rating" and "social_proof" payloads,
 * sent by RecentlyViewedAdapter's setTags and setSocialProof, refresh only the rating or only the
 * label. The label comes from the product label, then the social proof, then the in-store-only
 * text.
 */
package com.torvolio.android.navigation.home.recentlyviewed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.sitevibes.TrendingType;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.ItemLongClickListener2;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ProductSummaryBinding;
import com.torvolio.android.pcf.base.models.ShortProduct;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RecentlyViewedDelegate extends AdapterDelegate<List<TorvolioShortProduct>> {

    private final ItemLongClickListener2<TorvolioShortProduct> listener;
    private final Picasso picasso;
    /**
     * Read on every bind, including partial ones, to decide whether the colour count is shown.
     */
    private UserDataStore userManager;

    private Resources resources;

    public RecentlyViewedDelegate(ItemLongClickListener2<TorvolioShortProduct> listener, Picasso picasso, UserDataStore userManager) {
        this.listener = listener;
        this.picasso = picasso;
        this.userManager = userManager;
    }

    @Override
    protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
        // True for every valid position, so this delegate handles all rows.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProductSummaryBinding binding = ProductSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecentlyViewedDelegate.RecentlyViewedViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioShortProduct> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecentlyViewedViewHolder holderImpl = (RecentlyViewedViewHolder) holder;
        TorvolioShortProduct product = items.get(position);

        if (userManager.getPreferredStore() != null && userManager.isMarketingEnabled()) {
            holderImpl.getBinding().countText.setVisibility(View.VISIBLE);
        } else {
            holderImpl.getBinding().countText.setVisibility(View.GONE);
        }

        // Payloads are checked in this order, so a list holding both "rating" and "social_proof"
        // refreshes only the rating.
        if (payloads.isEmpty()) {
            holderImpl.bind(product);
            holderImpl.bindRating(product.getRatings());
            // The position is read when the click happens, so the listener gets the row's current
            // position even after items move.
            holderImpl.itemView.setOnClickListener(v -> listener.onItemLongClick(v, ((RecentlyViewedViewHolder) holder).getAbsoluteAdapterPosition(), product));

            String imageUrl = ProductImages.imageUrlAt((ShortProduct) product, 0, "medium");
            // A missing URL is replaced with the non-empty "-" so load always receives a string.
            String url = imageUrl == null ? "-" : imageUrl;
            picasso.load(url)
                    .placeholder(R.drawable.product_placeholder)
                    .fit()
                    .centerCrop()
                    .into((ImageView) holderImpl.getBinding().productImage);

            bindLabels(holderImpl.getBinding(), product);
        } else if (payloads.contains("rating")) {
            holderImpl.bindRating(product.getRatings());
        } else if (payloads.contains("social_proof")) {
            bindLabels(holderImpl.getBinding(), product);
        }
    }

    // Number of SKUs with distinct color ids.
    private final int countUniqueColors(List<PCFSku> skus) {
        if (skus == null) {
            return 0;
        }

        // A null colour id is a single HashSet entry. For example, SKUs with colour ids A, A and B
        // plus one with no colour give 3.
        HashSet<Object> seenColorIds = new HashSet<>();
        ArrayList<PCFSku> distinctSkus = new ArrayList<>();
        for (PCFSku sku : skus) {
            PCFColor color = sku.getColor();
            if (seenColorIds.add(color == null ? null : color.getId())) {
                distinctSkus.add(sku);
            }
        }
        return distinctSkus.size();
    }

    // Product label wins over social proof, which wins over the in-store-only text.
    private final void bindLabels(ProductSummaryBinding binding, TorvolioShortProduct shortProduct) {
        String labelText;
        boolean displaySocialProof = false;

        // Taken from the bound row each time; it is used only for the in-store-only string.
        resources = binding.getRoot().getResources();

        // An empty string counts as absent. For example, label "" with social proof "X" falls
        // through and shows "X" as social proof.
        if (shortProduct.getProductLabel() != null && shortProduct.getProductLabel().length() > 0) {
            labelText = shortProduct.getProductLabel();
        } else if (shortProduct.getSocialProof() != null && shortProduct.getSocialProof().length() > 0) {
            displaySocialProof = true;
            labelText = shortProduct.getSocialProof();
        } else if (Boolean.TRUE.equals(shortProduct.isAvailableInStoreOnly())) {
            labelText = resources.getString(R.string.available_in_store_only);
        } else {
            // No source applies, so the empty text hides the badge below.
            labelText = "";
        }

        // The badge is visible only for a non-empty product label or the in-store text. Social
        // proof is shown in priceText instead.
        binding.badgeText.setVisibility(!displaySocialProof && labelText != null && labelText.length() != 0 ? View.VISIBLE : View.GONE);

        binding.priceText.setVisibility(displaySocialProof ? View.VISIBLE : View.GONE);
        binding.badgeText.setText(labelText);
        // priceText always receives the social proof text, even when it is hidden.
        binding.priceText.setText(shortProduct.getSocialProof());

        // The background changes only when social proof is shown and has a trending type;
        // otherwise it keeps its earlier background.
        if (displaySocialProof && shortProduct.getSocialProofTrendingType() != null) {
            TrendingType socialProofTrendingType = shortProduct.getSocialProofTrendingType();
            int btnbg;
            if (socialProofTrendingType == null) {
                btnbg = R.drawable.btn_create_account_bg;
            } else {
                // ADDTOCART and ORDERDATA get their own backgrounds, and any other type falls back
                // to btn_create_account_bg.
                switch (socialProofTrendingType) {
                    case ADDTOCART:
                        btnbg = R.drawable.social_proof_addtocart_bg;
                        break;
                    case ORDERDATA:
                        btnbg = R.drawable.social_proof_orderdata_bg;
                        break;
                    default:
                        btnbg = R.drawable.btn_create_account_bg;
                        break;
                }
            }
            binding.priceText.setBackgroundResource(btnbg);
        }
    }

    public final class RecentlyViewedViewHolder extends RecyclerView.ViewHolder {

        private final ProductSummaryBinding binding;

        public RecentlyViewedViewHolder(ProductSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductSummaryBinding getBinding() {
            return binding;
        }

        public final void bind(TorvolioShortProduct product) {
            binding.setProduct(product);
            binding.executePendingBindings();
            // The count is the number of distinct colour ids among the product's SKUs, and a null
            // SKU list gives 0.
            binding.setCount(RecentlyViewedDelegate.this.countUniqueColors(product.getSkus()));
        }

        public final void bindRating(float rating) {
            // Applying the bindings immediately makes a rating-only payload show its new value
            // during this bind.
            binding.setRating(rating);
            binding.executePendingBindings();
        }
    }
}
