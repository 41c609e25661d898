/*
 * Renders notifications of type CONTENT_CARD_CAPTIONED_IMAGE in a delegate-based RecyclerView
 * adapter. isForViewType claims matching positions, onCreateViewHolder inflates the image layout
 * once per holder, and onBindViewHolder hands the notification to the data binding and wires the
 * tap. Unlike OtherNotificationDelegate, no month title is computed; the holder only keeps its
 * binding.
 */
package com.torvolio.android.notification.adapter.content;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.notification.databinding.ImageNotificationBaseBinding;

import java.util.List;

public final class CaptionedImageDelegate extends AdapterDelegate<List<Notification>> {

    private final ItemClickListener2<Notification> listener;

    public CaptionedImageDelegate(ItemClickListener2<Notification> listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<Notification> items, int position) {
        // Only this exact type is claimed; positions of any other type are left to the other
        // registered delegates.
        return items.get(position).getType() == NotificationType.CONTENT_CARD_CAPTIONED_IMAGE;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching, since RecyclerView attaches item views itself.
        ImageNotificationBaseBinding binding = ImageNotificationBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CaptionedImageViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(
            List<Notification> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        CaptionedImageViewHolder viewHolder = (CaptionedImageViewHolder) holder;
        Notification item = items.get(position);

        // Payloads are not read, so every bind, full or partial, resets the whole binding to this
        // item.
        viewHolder.getBinding().setNotification(item);

        // The position is looked up at tap time, so it follows later moves, while the item stays
        // the one bound here; the next bind of this holder replaces the listener.
        viewHolder.itemView.setOnClickListener(view ->
                listener.onItemClick(view, viewHolder.getAdapterPosition(), item));
    }

    private static final class CaptionedImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageNotificationBaseBinding binding;

        public CaptionedImageViewHolder(ImageNotificationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ImageNotificationBaseBinding getBinding() {
            return binding;
        }
    }

}
