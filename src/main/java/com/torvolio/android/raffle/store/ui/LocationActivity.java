package com.torvolio.android.raffle.store.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.l;
import com.google.android.gms.common.api.m;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.f_2;
import com.torvolio.android.base.BaseActivity;

/**
 * Subclasses must implement the location method a(Location); WeakLocationCallback forwards each
 * location to it.
 */
public abstract class LocationActivity<B extends ViewDataBinding> extends BaseActivity<B>
        implements g.b_2, g.c_2,
                   m, com.google.android.gms.location.e_2
{
    /**
     * Request codes must stay distinct, because onActivityResult tells them apart by value and
     * only REQUEST_LOCATION_SETTINGS has a case there.
     */
    private final static int REQUEST_LOCATION_SETTINGS = 1002;
    private final static int REQUEST_GOOGLE_API = 1003;

    private g apiClient;
    private boolean requestingLocationUpdates;
    private LocationRequest locationRequest;
    private f_2 locationSettingsRequest;

    /**
     * Replaced with a new instance on every startLocationUpdates call; stopLocationUpdates removes
     * only the one held here.
     */
    public WeakLocationCallback locationCallback;

    @Override
    public void onResult(l result) {
        // Assumes every result routed to this activity is a location settings result; any other
        // type fails the cast with ClassCastException.
        onLocationSettingsResult((com.google.android.gms.location.g)result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the client is built, so the flag is already set when onResume checks it.
        restoreUpdatingState(savedInstanceState);
        buildLocationClient();
    }

    /**
     * Ends by calling apiClient.b() itself, so callers need not.
     */
    private void buildLocationClient() {
        apiClient = new g.a_2(this)
                .a(this)
                .a((com.google.android.gms.common.api.a_2) LocationServices.a)
                .b();
        locationRequest = LocationRequest.a()
                .a(102)
                .a(3000L)
                .b(1000L);
        locationSettingsRequest = new f_2.a_2()
                .a(locationRequest)
                .a(true)
                .a();
        apiClient.b();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calls b() only when d() is false, so repeated starts do not repeat the call.
        if (apiClient != null && !apiClient.d()) {
            apiClient.b();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates only when an earlier start completed, as recorded in
        // requestingLocationUpdates.
        if (apiClient != null && apiClient.d() && requestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (apiClient != null && apiClient.d()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient != null) {
            apiClient.c();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes other than REQUEST_LOCATION_SETTINGS, including REQUEST_GOOGLE_API, are ignored
        // here.
        switch (requestCode) {
            case REQUEST_LOCATION_SETTINGS:
                // Any result other than RESULT_OK leaves updates stopped, with no retry.
                if (resultCode == Activity.RESULT_OK) {
                    startLocationUpdates();
                }
        }
    }

    public void onLocationSettingsResult(com.google.android.gms.location.g result) {
        final Status status = result.getStatus();
        // Any status code not listed here is ignored, so no updates start.
        switch (status.a()) {
            case 0: // SUCCESS
                startLocationUpdates();
                break;
            case 6: // RESOLUTION_REQUIRED
                timber.log.Timber.b("Location settings are not satisfied. Show the user a dialog to " +
                        "upgrade location settings");
                try {
                    // The outcome comes back through onActivityResult under
                    // REQUEST_LOCATION_SETTINGS.
                    status.subscribe(LocationActivity.this, REQUEST_LOCATION_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    timber.log.Timber.b("PendingIntent unable to execute request.");
                }
                break;
            case 8502: // SETTINGS_CHANGE_UNAVAILABLE
                timber.log.Timber.b("Location settings are inadequate, and cannot be " +
                        "fixed here. Dialog not created.");
                break;
        }
    }

    @Override
    public void a(Bundle bundle) {
        // startLocationUpdates checks apiClient.d() itself, so this call does nothing while that
        // is false.
        startLocationUpdates();
    }

    @Override
    public void d_(int i) {
        // Nothing to do here.
    }

    @Override
    public void a(com.google.android.gms.common.b_2 result) {
        if (result.d()) {
            try {
                // The return from this resolution is not handled in onActivityResult, so updates
                // do not restart from it.
                result.subscribe(LocationActivity.this, REQUEST_GOOGLE_API);
            }
            catch (IntentSender.SendIntentException e) {
                timber.log.Timber.e(e, "Error resolving location services");
            }
        }
        else {
            timber.log.Timber.b("Location services connection failed with code " + result.a());
        }
    }

    protected void startLocationUpdates() {
        // A null client is rebuilt, and buildLocationClient calls b() on it right away.
        if (apiClient == null) {
            buildLocationClient();
        }
        // When d() is false nothing is registered and the flag keeps its value.
        if (apiClient.d()) {
            locationCallback = new WeakLocationCallback(this);
            LocationServices.b
                    .a(apiClient, locationRequest, locationCallback)
                    .a((m<Status>) s -> {
                        // The flag is set only in this result callback, not when the request is
                        // sent.
                        requestingLocationUpdates = true;
                    });
        }
    }

    protected void stopLocationUpdates() {
        // Without a stored callback there is nothing to remove, so the flag keeps its value.
        if (apiClient != null && locationCallback != null) {
            LocationServices.b.subscribe(apiClient, locationCallback)
                    .a((m<Status>) s -> {
                        requestingLocationUpdates = false;
                    });
        }
    }

    protected void startLocationListening() {
        if (apiClient == null) {
            buildLocationClient();
            // buildLocationClient has already called b(); this second call follows it directly.
            apiClient.b();
        }
        LocationServices.d
                .subscribe(apiClient, locationSettingsRequest)
                .a(LocationActivity.this);
    }

    private void restoreUpdatingState(Bundle savedState) {
        // An absent key keeps the field's default of false.
        if (savedState != null && savedState.containsKey("requesting_location_updates")) {
            requestingLocationUpdates = savedState.getBoolean("requesting_location_updates");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The key must match the one read in restoreUpdatingState.
        outState.putBoolean("requesting_location_updates", requestingLocationUpdates);
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
