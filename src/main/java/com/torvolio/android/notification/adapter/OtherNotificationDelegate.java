/*
 * Renders notifications of type OTHER as rows in a RecyclerView adapter built from adapter
 * delegates. isForViewType claims the row, onCreateViewHolder inflates the titled layout once per
 * holder, and onBindViewHolder fills it for each position. While binding, headerFor compares the
 * item's send time with the previous item's, so a month title appears only where the month
 * changes. Taps go to the listener given in the constructor.
 */
package com.torvolio.android.notification.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.notification.databinding.TitledNotificationBaseBinding;

import java.util.List;

public final class OtherNotificationDelegate extends AdapterDelegate<List<Notification>> {

    /**
     * Shared by every holder this delegate binds, so one listener receives taps from all OTHER
     * rows.
     */
    private final ItemClickListener2<Notification> listener;

    public OtherNotificationDelegate(ItemClickListener2<Notification> listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<Notification> items, int position) {
        return items.get(position).getType() == NotificationType.OTHER;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because RecyclerView adds each item view itself, and a view that
        // already has a parent cannot be added again.
        TitledNotificationBaseBinding binding = TitledNotificationBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new OtherViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(
            List<Notification> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // The cast holds because the delegates manager passes this method only holders made by
        // this delegate's onCreateViewHolder.
        OtherViewHolder viewHolder = (OtherViewHolder) holder;
        Notification item = items.get(position);
        viewHolder.getBinding().setNotification(item);
        // Recomputed on every bind, because a recycled holder may still carry the title of the row
        // it showed before; rows in the same month as their predecessor get null.
        viewHolder.getBinding().setTitle(headerFor(items, position));

        // The item is captured at bind time, but the position is read when the tap happens, so it
        // reflects inserts or removals since then; it can be RecyclerView.NO_POSITION while an
        // update is pending.
        viewHolder.itemView.setOnClickListener(view ->
                listener.onItemClick(view, viewHolder.getAdapterPosition(), item));
    }

    // Month header for the first item of each month; null while the month stays the same.
    private String headerFor(
            List<Notification> items,
            int position
    ) {
        // The first row has no predecessor, so it always gets a title.
        if (position == 0) {
            return DateUtils.formatMonth(DateUtils.fromEpochMillis(items.get(0).getSentAt()));
        }

        String currentMonth = DateUtils.formatMonth(DateUtils.fromEpochMillis(items.get(position).getSentAt()));
        // Compares formatted month labels with the previous row, whatever that row's type. For
        // example, items sent in March, March and April give a title at 0, null at 1 and the April
        // label at 2. If the list is not ordered by send time, one month can get several titles.
        if (!currentMonth.equals(DateUtils.formatMonth(DateUtils.fromEpochMillis(items.get(position - 1).getSentAt())))) {
            return currentMonth;
        }

        return null;
    }

    private static final class OtherViewHolder extends RecyclerView.ViewHolder {
        private final TitledNotificationBaseBinding binding;

        public OtherViewHolder(TitledNotificationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final TitledNotificationBaseBinding getBinding() {
            return binding;
        }
    }

}
