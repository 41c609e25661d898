/*
 * Renders notifications of type CONTENT_CARD_IMAGE as RecyclerView rows using the
 * ImageBadgeBaseBinding layout. The delegates manager picks this delegate through isForViewType,
 * creates holders through onCreateViewHolder, and refreshes them through onBindViewHolder. Each
 * bind sets the notification on the binding and installs a click handler that forwards to the
 * constructor's listener.
 */
package com.torvolio.android.notification.adapter.content;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.notification.databinding.ImageBadgeBaseBinding;

import java.util.List;

public final class ImageDelegate extends AdapterDelegate<List<Notification>> {

    /**
     * Held for the delegate's lifetime and used by every row it binds.
     */
    private final ItemClickListener2<Notification> listener;

    public ImageDelegate(ItemClickListener2<Notification> listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<Notification> items, int position) {
        // The match is on the exact enum value; other types fall to other delegates.
        return items.get(position).getType() == NotificationType.CONTENT_CARD_IMAGE;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent is passed so layout params resolve, but the view is not attached, since
        // RecyclerView adds it itself.
        ImageBadgeBaseBinding binding = ImageBadgeBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ImageViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(
            List<Notification> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // The cast works because the delegates manager hands back only holders produced by this
        // delegate.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Notification item = items.get(position);

        // Payloads are never read, so every bind resets the whole row to this item.
        viewHolder.getBinding().setNotification(item);

        // A fresh listener is set on each bind, so a recycled holder never reports its previous
        // item; the position is read at tap time.
        viewHolder.itemView.setOnClickListener(view ->
                listener.onItemClick(view, viewHolder.getAdapterPosition(), item));
    }

    private static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageBadgeBaseBinding binding;

        public ImageViewHolder(ImageBadgeBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ImageBadgeBaseBinding getBinding() {
            return binding;
        }
    }

}
