/*
 * Renders notifications of type CONTENT_CARD_TEXT as RecyclerView rows backed by
 * TextNotificationBaseBinding. The delegates manager checks isForViewType per position, calls
 * onCreateViewHolder when no recycled holder is available, and calls onBindViewHolder to set the
 * notification on the layout and hook the tap. The holder class only keeps the binding so binds
 * avoid repeated view lookups.
 */
package com.torvolio.android.notification.adapter.content;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.notification.databinding.TextNotificationBaseBinding;

import java.util.List;

public final class TextDelegate extends AdapterDelegate<List<Notification>> {

    /**
     * Receives taps from every text row this delegate binds.
     */
    private final ItemClickListener2<Notification> listener;

    public TextDelegate(ItemClickListener2<Notification> listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<Notification> items, int position) {
        // Claims only CONTENT_CARD_TEXT positions and leaves other types to other delegates.
        return items.get(position).getType() == NotificationType.CONTENT_CARD_TEXT;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches item views itself.
        TextNotificationBaseBinding binding = TextNotificationBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new TextViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(
            List<Notification> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // Holders reaching this method were created by this delegate, which is what makes the cast
        // hold.
        TextViewHolder viewHolder = (TextViewHolder) holder;
        Notification item = items.get(position);

        // The whole item is rebound each time because the payloads argument is not read.
        viewHolder.getBinding().setNotification(item);

        // The item is captured now, but the position is taken when the tap happens, so it reflects
        // list changes since this bind.
        viewHolder.itemView.setOnClickListener(view ->
                listener.onItemClick(view, viewHolder.getAdapterPosition(), item));
    }

    private static final class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextNotificationBaseBinding binding;

        public TextViewHolder(TextNotificationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final TextNotificationBaseBinding getBinding() {
            return binding;
        }
    }

}
