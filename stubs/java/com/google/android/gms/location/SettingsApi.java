/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location), which no
 * registry here serves: checks that the platform provider each request needs
 * is on: SUCCESS (0) when all are, else SETTINGS_CHANGE_UNAVAILABLE (8502), as this stand-in has no
 * settings dialog to offer.
 */
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager manager = client.getClient(LocationServices.CLIENT_KEY).locationManager();
        boolean enabled = true;
        for (LocationRequest locationRequest : request.requests) {
            enabled &= manager != null && manager.isProviderEnabled(locationRequest.provider());
        }
        return PendingResults.immediatePendingResult(new LocationSettingsResult(new Status(enabled ? 0 : 8502)));
    }
}
