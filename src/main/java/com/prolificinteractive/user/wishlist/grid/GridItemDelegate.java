/*
 * Inflates and binds one wish-list card per list position for a delegation adapter, and loads each
 * card's image through Picasso. onCreateViewHolder builds a GridItemViewHolder around a binding
 * tied to the lifecycle component. onBindViewHolder then fills that holder from
 * items.get(position). When a listener is present, the binding gets a click listener that forwards
 * to onItemClick3 with the holder's current adapter position.
 */
package com.prolificinteractive.user.wishlist.grid;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.WishListCardBinding;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<WishListItem>> {

    private final OnItemClickListener listener;
    private final LifecycleComponent lifecycleComponent;
    private final Picasso picasso;

    GridItemDelegate(OnItemClickListener listener, LifecycleComponent lifecycleComponent, Picasso picasso, Resources resources) {
        this.listener = listener;
        this.lifecycleComponent = lifecycleComponent;
        this.picasso = picasso;
    }

    /**
     * Accepts any position below the list size, e.g. positions 0 to 4 for five items.
     */
    @Override
    protected boolean isForViewType(List<WishListItem> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view itself; the lifecycle
        // component is handed to the generated binding.
        WishListCardBinding binding = WishListCardBinding.inflate(layoutInflater, parent, false, lifecycleComponent);
        return new GridItemViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<WishListItem> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {

        final GridItemViewHolder itemViewHolder = (GridItemViewHolder) viewHolder;
        final WishListItem item = items.get(position);

        // Without a listener only the item is set, so the binding is given no click listener.
        if (listener != null) {
            itemViewHolder.bind(item, view -> dispatchClick(itemViewHolder, item, view));
            itemViewHolder.itemView.setOnClickListener(view -> dispatchLongClick(itemViewHolder, item, view));
        } else {
            itemViewHolder.bind(item);
        }


        if (null != item.getSku()) {
            // Only the first image id is used. An empty id list leaves it null, which leads to the
            // placeholder request below. getImageIds() must not return null, since isEmpty() is
            // called on it.
            final String pcfSkuImageId = item.getSku().getImageIds().isEmpty() ? null : item.getSku().getImageIds().get(0);

            // Missing resources for the id give no URL. Present resources must contain at least
            // two entries, because index 1 is read. Otherwise this throws.
            final String imageUrl = pcfSkuImageId != null && item.getImageResources() != null
                    && item.getImageResources().get(pcfSkuImageId) != null
                    ? item.getImageResources().get(pcfSkuImageId).get(1).getUrl() : null;

            // A missing URL still creates a request, so R.drawable.image_placeholder is given for
            // it.
            picasso.load(imageUrl != null ? imageUrl : "-")
                    .placeholder(R.drawable.image_placeholder)
                    .fit()
                    .centerCrop()
                    .into(itemViewHolder.binding.imageView);
        } else {
            // Cancelling first stops a request started for an earlier item on this recycled view
            // from drawing into it after it is cleared.
            picasso.cancelRequest(itemViewHolder.binding.imageView);
            itemViewHolder.binding.imageView.setImageDrawable(null);
        }
    }

    /**
     * getAdapterPosition is read at click time rather than captured at bind time, so it stays
     * current after rows move; it can be RecyclerView.NO_POSITION while the holder is being
     * removed.
     */
    private void dispatchClick(GridItemViewHolder holder, WishListItem item, View view) {
        listener.onItemClick3(view, holder.getAdapterPosition(), item);
    }

    private void dispatchLongClick(GridItemViewHolder holder, WishListItem item, View view) {
        listener.onItemLongClick(view, holder.getAdapterPosition(), item);
    }

    private static class GridItemViewHolder extends RecyclerView.ViewHolder {

        private final WishListCardBinding binding;

        GridItemViewHolder(WishListCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the item and listener at once instead of on the next
         * frame, so the row has its data before it is drawn.
         */
        void bind(WishListItem item, View.OnClickListener clickListener) {
            binding.setItem(item);
            binding.setClickListener(clickListener);
            binding.executePendingBindings();
        }

        void bind(WishListItem item) {
            binding.setItem(item);
        }
    }
}
