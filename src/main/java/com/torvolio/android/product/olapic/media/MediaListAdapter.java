/*
 * Renders each media item as one detail card. A full bind loads the image with Picasso, sets the
 * caption and flags on the data binding, and fills a nested list of related products. Thumbnail
 * taps go to the media listener, and related-product taps reach the products listener. The
 * expanded flag is set by the owning adapter and read at bind time.
 */
package com.torvolio.android.product.olapic.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.product.binding.OlapicMediaDetailBinding;
import com.torvolio.android.product.olapic.recommended.RecommendedProductsAdapter;
import com.torvolio.android.product.olapic.recommended.RecommendedProductsDelegate;
import com.prolificinteractive.user.binding2.AttributeTextBinder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter delegate for Olapic media details
 */

public class MediaListAdapter extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<OlapicMedia>> {
    private final ItemTapListener<OlapicRecommendedProducts> productsListener;
    private final ItemClickListener2<OlapicMedia> mediaListener;
    private final Picasso picasso;
    /**
     * Read on each full bind, so a change shows on screen only after the rows are rebound.
     */
    private boolean expanded;

    MediaListAdapter(ItemTapListener<OlapicRecommendedProducts> productsListener,
                     ItemClickListener2<OlapicMedia> mediaListener, Picasso picasso) {
        this.productsListener = productsListener;
        this.mediaListener = mediaListener;
        this.picasso = picasso;
    }

    @Override
    protected boolean isForViewType(List<OlapicMedia> items, int position) {
        // Returns true for every position of any non-empty list, so this delegate takes all rows.
        return !items.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MediaViewHolder(OlapicMediaDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindViewHolder(List<OlapicMedia> items, int position, RecyclerView.ViewHolder holder, List<Object> bindPayload) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        OlapicMedia model = items.get(position);
        // Only a full bind with no payloads sets up the card. A partial bind with payloads leaves
        // the row as it was.
        if (bindPayload.isEmpty()) {
            mediaViewHolder.bind(model);
            // bind media image
            String avatarUrl = items.get(position).getImages().getNormal();
            // A null image URL is replaced by "-" so load always receives a non-null string. The
            // placeholder drawable shows while the load runs.
            picasso.load(avatarUrl != null ? avatarUrl : "-")
                    .placeholder(com.torvolio.android.product.R.drawable.placeholder)
                    .fit().centerCrop()
                    .into(mediaViewHolder.binding.avatar);

            mediaViewHolder.binding.setMedia(items.get(position));
            mediaViewHolder.binding.setShowDetails(expanded);

            // bind related products
            RecommendedProductsAdapter relatedAdapter = new RecommendedProductsAdapter(new RecommendedProductsDelegate(productsListener, picasso));
            mediaViewHolder.binding.relatedList.setAdapter(relatedAdapter);

            mediaViewHolder.binding.setCaption(items.get(position).getCaption());
            relatedAdapter.setProducts(items.get(position).getRecommendedProducts());

            // The lambda captures the position from bind time, not the holder's current adapter
            // position.
            mediaViewHolder.binding.thumbnail.setOnClickListener(v -> onMediaClick(position, items, v));

            // The action shows only for a non-null, non-empty caption. For example, caption ""
            // gives false and "Hi" gives true.
            mediaViewHolder.binding.setShowAction(items.get(position).getCaption() != null && items.get(position).getCaption().length() > 0);
            AttributeTextBinder.enableScrolling(mediaViewHolder.binding.usernameView);

            // Tapping the title flips the binding's loading flag for this card only. It leaves the
            // shared expanded flag unchanged.
            mediaViewHolder.binding.titleView.setOnClickListener(v -> onToggleClick(mediaViewHolder, v));

        }
    }

    private void onMediaClick(int position, List<OlapicMedia> items, View v) {
        mediaListener.onItemClick(v, position, items.get(position));
    }

    private static void onToggleClick(MediaViewHolder mediaViewHolder, View v) {
        mediaViewHolder.binding.setLoading(!mediaViewHolder.binding.getLoading());
    }

    public void setExpanded(boolean expanded) {
        // Affects only rows bound after this call. MediaAdapter.submitMedia calls it before
        // notifying the change.
        this.expanded = expanded;
    }

    private class MediaViewHolder extends RecyclerView.ViewHolder {
        private final OlapicMediaDetailBinding binding;

        MediaViewHolder(OlapicMediaDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(OlapicMedia media) {
            this.binding.setMedia(media);
            // Applies the pending binding updates at once, so the card shows the new media before
            // the rest of the bind runs.
            this.binding.executePendingBindings();
        }
    }
}
