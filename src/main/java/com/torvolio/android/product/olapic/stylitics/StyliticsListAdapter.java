/*
 * Binds each entry to an image card. The image comes from the entry's media if present, otherwise
 * from its outfit. The card also gets a matching content description, and taps are forwarded to
 * the listener. isForViewType claims every position of a non-empty list, so this delegate renders
 * all rows.
 */
package com.torvolio.android.product.olapic.stylitics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.product.binding.ProductImageCardBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter delegate for Stylitics images and outfits
 */

public class StyliticsListAdapter extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<OlapicStyliticsListModel>> {
    private final ItemTapListener<OlapicStyliticsListModel> listener;
    private final Picasso picasso;

    StyliticsListAdapter(ItemTapListener<OlapicStyliticsListModel> listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
    }

    @Override
    protected boolean isForViewType(List<OlapicStyliticsListModel> items, int position) {
        // Returns true for any position whenever the list is not empty.
        return !items.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new StyliticsViewHolder(ProductImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindViewHolder(List<OlapicStyliticsListModel> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        StyliticsViewHolder styliticsViewHolder = (StyliticsViewHolder) holder;
        OlapicStyliticsListModel model = items.get(position);
        // Only a full bind with no payloads sets up the card. A bind with payloads leaves it
        // untouched.
        if (payloads.isEmpty()) {
            styliticsViewHolder.bind(model);
            // The listener gets the holder's position at tap time but the model captured at bind
            // time.
            styliticsViewHolder.itemView.setOnClickListener(v -> onItemClick(holder, model, v));
            // These defaults stay, giving an empty description and a null URL, when the entry has
            // neither media nor outfit.
            String contentDescription = "";
            String url = null;
            // bind Stylitics image
            if (model.getMedia() != null) {
                // Media takes priority when both are set. For example, media at position 3 gives
                // "image 3" and its mobile image URL.
                contentDescription = "image " + model.getMedia().getPosition();
                url = model.getMedia().getImages().getMobile();
            } else if (model.getOutfit() != null) {
                // Reached only when media is null. An outfit at position 2 gives "outfit 2".
                contentDescription = "outfit " + model.getOutfit().getPosition();
                url = model.getOutfit().getOutfitImageUrl();
            }

            // A null URL becomes "-" so load always receives a non-null string. The placeholder
            // shows while loading.
            picasso.load(url != null ? url : "-")
                    .placeholder(com.torvolio.android.product.R.drawable.placeholder)
                    .fit().centerCrop()
                    .into(styliticsViewHolder.binding.imageView);

            // Sets the text that accessibility services read for this image.
            styliticsViewHolder.binding.imageView.setContentDescription(contentDescription);

        }
    }

    private void onItemClick(RecyclerView.ViewHolder holder, OlapicStyliticsListModel model, View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is still waiting
        // for layout.
        listener.onItemTap(v, holder.getAdapterPosition(), model);
    }

    private class StyliticsViewHolder extends RecyclerView.ViewHolder {
        private final ProductImageCardBinding binding;

        StyliticsViewHolder(ProductImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(OlapicStyliticsListModel model) {
            // Applies pending binding updates immediately. All visible content is set in
            // onBindViewHolder.
            this.binding.executePendingBindings();
        }
    }
}
