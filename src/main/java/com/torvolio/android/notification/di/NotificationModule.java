/*
 * Supplies notification-screen dependencies from the NotificationFragment itself: a
 * LinearLayoutManager built on the fragment's activity, and the fragment cast to its
 * click-listener and tap-listener interfaces.
 */
package com.torvolio.android.notification.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.NotificationFragment;

public final class NotificationModule {

    public LinearLayoutManager provideLayoutManager(NotificationFragment controller) {
        // Relies on the fragment being attached, because getActivity returns null otherwise.
        return new LinearLayoutManager((Context) controller.getActivity());
    }

    public ItemClickListener2<Notification> provideSource(NotificationFragment controller) {
        // The cast throws ClassCastException when the fragment does not implement
        // ItemClickListener2.
        return (ItemClickListener2<Notification>) controller;
    }

    public ItemTapListener<OlapicStyliticsListModel> provideOlapicModel(NotificationFragment controller) {
        // Same cast approach: the fragment must implement ItemTapListener, or provision fails
        // here.
        return (ItemTapListener<OlapicStyliticsListModel>) controller;
    }

}
