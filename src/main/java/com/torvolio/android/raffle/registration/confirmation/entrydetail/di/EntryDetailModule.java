/*
 * Supplies objects for the entry detail screen: the entry detail activity as a plain Activity, a
 * horizontal LinearLayoutManager built on an Activity, and a LifecycleComponent bound to that
 * activity's lifecycle.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail.di;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_;

public class EntryDetailModule {
    public final Activity provideActivity(RaffleEntryDetailActivity_ raffleEntryDetailActivity) {
        return raffleEntryDetailActivity;
    }

    public final LinearLayoutManager provideLinearLayoutManager(Activity activity) {
        // HORIZONTAL with reverseLayout false, so items run left to right starting from the first.
        return new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL,
                false);
    }


    public final LifecycleComponent provideLifecycleComponent(RaffleEntryDetailActivity_ activity) {
        return new LifecycleComponent(activity.getLifecycle());
    }
}
