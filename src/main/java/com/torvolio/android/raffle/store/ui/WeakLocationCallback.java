/*
 * Location listener that holds its activity only through a weak reference and passes each fix on
 * while the activity is still reachable.
 */
package com.torvolio.android.raffle.store.ui;

import android.location.Location;

import java.lang.ref.WeakReference;

public class WeakLocationCallback implements com.google.android.gms.location.LocationListener {

    private final WeakReference<LocationActivity> activityRef;

    public WeakLocationCallback(LocationActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onLocationChanged(Location location) {
        final LocationActivity activity = activityRef.get();
        // Once the activity has been collected, fixes are dropped silently.
        if (activity != null) {
            activity.onLocationChanged(location);
        }
    }
}
