/*
 * Renders notifications of type CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL as RecyclerView rows
 * through the adapter-delegates library. The manager asks isForViewType which delegate owns a
 * position, calls onCreateViewHolder to inflate NotificationBinding for new holders, then
 * onBindViewHolder to push the item into that binding and attach a tap handler. The layout's
 * variable is set with setItem rather than setNotification.
 */
package com.torvolio.android.notification.adapter.content;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.notification.databinding.NotificationBinding;

import java.util.List;

public final class HorizontalCaptionedImageDelegate extends AdapterDelegate<List<Notification>> {

    /**
     * One listener serves every holder of this type; it gets the view, the current adapter
     * position and the notification.
     */
    private final ItemClickListener2<Notification> listener;

    public HorizontalCaptionedImageDelegate(ItemClickListener2<Notification> listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<Notification> items, int position) {
        // Only this exact type is claimed; other types are routed to other delegates.
        return items.get(position).getType() == NotificationType.CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Not attached to the parent here, because RecyclerView adds the item view when the holder
        // is laid out.
        NotificationBinding binding = NotificationBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new HorizontalCaptionedImageViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(
            List<Notification> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // This cast relies on the manager giving back only holders this delegate created for its
        // own view type.
        HorizontalCaptionedImageViewHolder viewHolder = (HorizontalCaptionedImageViewHolder) holder;
        Notification item = items.get(position);

        // Payloads are ignored, so each bind overwrites the whole item.
        viewHolder.getBinding().setItem(item);

        // The tap reports the position current at click time, not at bind time, which can be
        // RecyclerView.NO_POSITION during a pending update.
        viewHolder.itemView.setOnClickListener(view ->
                listener.onItemClick(view, viewHolder.getAdapterPosition(), item));
    }

    private static final class HorizontalCaptionedImageViewHolder extends RecyclerView.ViewHolder {
        private final NotificationBinding binding;

        public HorizontalCaptionedImageViewHolder(NotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final NotificationBinding getBinding() {
            return binding;
        }
    }

}
