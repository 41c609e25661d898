/*
 * Inflates one wish-list row per position for a delegation adapter and loads its image with
 * Picasso. onCreateViewHolder wraps a lifecycle-aware binding in an ItemViewHolder.
 * onBindViewHolder sets the row's item and, when a listener exists, a click listener that reports
 * the holder's position at click time. Rows without a sku get their image request cancelled and
 * the image cleared.
 */
package com.prolificinteractive.user.wishlist.list;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.WishListItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WishListItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<WishListItem>> {

    private final OnItemClickListener listener;
    private final LifecycleComponent lifecycleComponent;
    private final Picasso picasso;

    WishListItemDelegate(OnItemClickListener listener, LifecycleComponent lifecycleComponent, Picasso picasso, Resources resources) {
        this.listener = listener;
        this.lifecycleComponent = lifecycleComponent;
        this.picasso = picasso;
    }

    /**
     * Any position below the list size is taken; for three items that is positions 0, 1 and 2.
     */
    @Override
    protected boolean isForViewType(List<WishListItem> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The view is not attached to parent because RecyclerView attaches item views itself.
        WishListItemBinding binding = WishListItemBinding.inflate(layoutInflater, parent, false, lifecycleComponent);
        return new ItemViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<WishListItem> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        final WishListItem item = items.get(position);

        // A null listener means no click listener reaches the binding; only the item is set.
        if (listener != null) {
            itemViewHolder.bind(item, view -> dispatchClick(itemViewHolder, item, view));
            itemViewHolder.itemView.setOnClickListener(view -> dispatchLongClick(itemViewHolder, item, view));
        } else {
            itemViewHolder.bind(item);
        }

        if ( null != item.getSku()) {
            // The first image id picks the resource; an empty id list gives null and the
            // placeholder request. getImageIds() must be non-null here.
            final String pcfSkuImageId = item.getSku().getImageIds().isEmpty() ? null : item.getSku().getImageIds().get(0);

            // Missing resources for that id give no URL. Present resources must hold at least two
            // entries, because index 1 is read. Otherwise this throws.
            final String imageUrl = pcfSkuImageId != null && item.getImageResources() != null
                    && item.getImageResources().get(pcfSkuImageId) != null
                    ? item.getImageResources().get(pcfSkuImageId).get(1).getUrl() : null;

            // A missing URL still creates a request, so R.drawable.image_placeholder is passed
            // for that case.
            picasso.load(imageUrl != null ? imageUrl : "-")
                    .placeholder(R.drawable.image_placeholder)
                    .fit()
                    .centerCrop()
                    .into(itemViewHolder.binding.imageView);
        } else {
            // Without cancelling, a pending load for the item this recycled view showed before
            // could still fill it after it is cleared.
            picasso.cancelRequest(itemViewHolder.binding.imageView);
            itemViewHolder.binding.imageView.setImageDrawable(null);
        }
    }

    /**
     * The position comes from the holder when the click happens, so moved rows report their new
     * index; a holder being removed gives RecyclerView.NO_POSITION.
     */
    private void dispatchClick(ItemViewHolder holder, WishListItem item, View view) {
        listener.onItemClick3(view, holder.getAdapterPosition(), item);
    }

    private void dispatchLongClick(ItemViewHolder holder, WishListItem item, View view) {
        listener.onItemLongClick(view, holder.getAdapterPosition(), item);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final WishListItemBinding binding;

        ItemViewHolder(WishListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings pushes the item and listener into the views now rather than on
         * the next frame.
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
