/*
 * Feeds the inbox RecyclerView from a private copy of its notifications, with each row drawn by
 * whichever of five delegates accepts it. setItems swaps in a new copy and redraws everything.
 * refreshItem and removeItem act on a single position and ignore any position outside the list.
 */
package com.torvolio.android.notification.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.adapter.content.CaptionedImageDelegate;
import com.torvolio.android.notification.adapter.content.HorizontalCaptionedImageDelegate;
import com.torvolio.android.notification.adapter.content.ImageDelegate;
import com.torvolio.android.notification.adapter.content.TextDelegate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The inbox list: one delegate per notification type, each reporting taps to the listener. It
 * keeps its own copy of the rows, so removing one doesn't touch the list it was given.
 */
public class NotificationAdapter extends ListDelegationAdapter<List<Notification>> {

    @Inject
    public NotificationAdapter(ItemClickListener2<Notification> listener) {
        // AdapterDelegatesManager asks the delegates in the order they were added and uses the
        // first that accepts an item. The delegate added last therefore sees only the items the
        // four before it decline.
        delegatesManager.addDelegate(new TextDelegate(listener));
        delegatesManager.addDelegate(new ImageDelegate(listener));
        delegatesManager.addDelegate(new CaptionedImageDelegate(listener));
        delegatesManager.addDelegate(new HorizontalCaptionedImageDelegate(listener));
        delegatesManager.addDelegate(new OtherNotificationDelegate(listener));
        // Starts empty, so the item count is 0 before setItems is called.
        items = new ArrayList<>();
    }

    @Override
    public void setItems(List<Notification> notifications) {
        super.setItems(new ArrayList<>(notifications));
        // The base setItems only replaces the list, so the redraw is requested here.
        notifyDataSetChanged();
    }

    /**
     * Unlike the two methods below, this has no bounds check: a position outside the list throws.
     */
    public Notification getItemAt(int position) {
        return items.get(position);
    }

    public void refreshItem(int position) {
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            // Only this one position is reported as removed, so the rows below it shift up without
            // a full redraw.
            notifyItemRemoved(position);
        }
    }
}
