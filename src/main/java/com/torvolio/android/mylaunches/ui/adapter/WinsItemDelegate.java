/*
 * Renders each ShortMyLaunchProduct as a win row: a data-bound holder receives the product, and
 * Picasso loads its image. A tap forwards the item and its current adapter position to the
 * injected click listener. Re-raffle wins respond only through the row's button, while every other
 * row responds to taps on the whole item.
 */
package com.torvolio.android.mylaunches.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.mylaunches.binding.WinItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WinsItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShortMyLaunchProduct>> {
    private final Picasso picasso;
    private final ItemClickListener2<ShortMyLaunchProduct> itemClickListener;

    WinsItemDelegate(ItemClickListener2<ShortMyLaunchProduct> itemClickListener, Picasso picasso) {
        this.picasso = picasso;
        this.itemClickListener = itemClickListener;
    }

    // handles every position inside the list
    @Override
    protected boolean isForViewType(List<ShortMyLaunchProduct> items, int position) {
        // A position past the end, such as index 3 in a three-item list, is left to another
        // delegate, such as the loading row.
        return position < items.size();
    }

    // creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        WinItemBinding binding = WinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WinViewHolder(binding);
    }

    // binds the product, its image and the click listeners
    @Override
    protected void onBindViewHolder(List<ShortMyLaunchProduct> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        final WinViewHolder holder = (WinViewHolder)viewHolder;
        ShortMyLaunchProduct item = items.get(position);
        holder.bind(item);

        // Picasso throws on an empty path, so a null image resource or an empty URL is replaced by
        // "-".
        String image = item.getImageResource() != null && StringUtils.isNotEmpty(item.getImageResource().getUrl())
                ? item.getImageResource().getUrl()
                : "-";

        // fit and centerCrop scale the image to the measured size of the image view and crop
        // whatever overflows.
        picasso.load(image)
                .placeholder(PlaceholderResources.getPlaceholderTextResId(item.getRaffleId()))
                .error(PlaceholderResources.getPlaceholderDrawableResId(item.getRaffleId())).
                fit().
                centerCrop()
                .into(holder.binding.image);

        if(item.getWinState() == RaffleTimelineUserStatus.WONRERAFFLE){
            // Holders are recycled, so a row listener left over from an earlier item is removed
            // here; otherwise tapping the row would still fire.
            holder.itemView.setOnClickListener(null);
            holder.binding.button.setOnClickListener(view -> onActionClicked(holder, item, view));
        }
        else{
            holder.itemView.setOnClickListener(view -> onItemClicked(holder, item, view));
        }
    }

    private void onActionClicked(WinViewHolder holder, ShortMyLaunchProduct item, View view) {
        if(itemClickListener != null) {
            // The position is read at click time, so it reflects moves since binding and can be
            // RecyclerView.NO_POSITION if the item was removed.
            itemClickListener.onItemClick(view, holder.getBindingAdapterPosition(), item);
        }
    }

    private void onItemClicked(WinViewHolder holder, ShortMyLaunchProduct item, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(view, holder.getBindingAdapterPosition(), item);
        }
    }

    private static class WinViewHolder extends RecyclerView.ViewHolder {
        private final WinItemBinding binding;

        WinViewHolder(WinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ShortMyLaunchProduct item) {
            this.binding.setProduct(item);
            // Applying the binding at once keeps a recycled row from showing the previous item's
            // data until the next frame.
            this.binding.executePendingBindings();
        }

    }
}
