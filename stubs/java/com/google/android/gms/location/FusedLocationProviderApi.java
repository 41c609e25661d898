/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location), which no
 * registry here serves: location updates from the platform LocationManager
 * provider that matches the request's priority (the provider's last fix first), delivered on the client's looper.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationClient locationClient = client.getClient(LocationServices.CLIENT_KEY);
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override public void onLocationChanged(Location location) { listener.onLocationChanged(location); }
            @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
            @Override public void onProviderEnabled(String provider) { }
            @Override public void onProviderDisabled(String provider) { }
        };
        try {
            // Updates come from the single LocationManager provider the request names, at most as
            // often as its fastest interval and with no minimum distance, rather than from the
            // fused provider's blend of sources.
            locationClient.locationManager().requestLocationUpdates(request.provider(), request.fastestInterval, 0f,
                    platformListener, locationClient.looper);
        } catch (SecurityException | IllegalArgumentException e) {
            return PendingResults.immediatePendingResult(new Status(13, e.getMessage()));
        }
        registered.put(listener, platformListener);
        // As the fused provider does, the current fix (if the provider has one) comes first.
        final Location last = locationClient.locationManager().getLastKnownLocation(request.provider());
        if (last != null) {
            new android.os.Handler(locationClient.looper).post(() -> {
                if (registered.get(listener) == platformListener) {
                    listener.onLocationChanged(last);
                }
            });
        }
        return PendingResults.immediatePendingResult(new Status(0));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = registered.remove(listener);
        if (platformListener != null) {
            LocationManager manager = client.getClient(LocationServices.CLIENT_KEY).locationManager();
            manager.removeUpdates(platformListener);
        }
        return PendingResults.immediatePendingResult(new Status(0));
    }
}
