/*
 * Base activity that ties a fused location client to the activity lifecycle and hands location
 * fixes to subclasses. onCreate restores the updates flag and builds and connects the client.
 * onStart reconnects, onResume restarts updates when the flag is set, onPause removes them and
 * onStop disconnects. startLocationListening first checks location settings; the answer arrives in
 * onResult, which starts updates on success or opens the resolution dialog, whose outcome comes
 * back through onActivityResult. Once a request is registered the flag is set and
 * onLocationUpdatesStarted runs.
 */
package com.torvolio.android.raffle.store.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.torvolio.android.base.BaseActivity;

/**
 * Subclasses must implement the location method onLocationChanged(Location); WeakLocationCallback forwards each
 * location to it.
 */
public abstract class LocationActivity<B extends ViewDataBinding> extends BaseActivity<B>
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
                   ResultCallback, com.google.android.gms.location.LocationListener
{
    /**
     * Request code for the settings resolution dialog; onActivityResult matches it to start
     * updates when the user accepts.
     */
    private final static int REQUEST_LOCATION_SETTINGS = 1002;
    /**
     * Request code for resolving a failed API connection; onActivityResult has no case for it, so
     * its result triggers nothing here.
     */
    private final static int REQUEST_GOOGLE_API = 1003;

    /**
     * Null until buildLocationClient runs; startLocationUpdates and startLocationListening rebuild
     * it when they find it null.
     */
    private GoogleApiClient apiClient;
    /**
     * Becomes true only in the result callback of a location request and false only in the result
     * callback of a removal; it is saved across recreation and read by onResume.
     */
    private boolean requestingLocationUpdates;
    /**
     * Built together with the client and reused for every update request and for the settings
     * request below.
     */
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;

    /**
     * Replaced on each startLocationUpdates; onPause and stopLocationUpdates remove updates with
     * this same instance, so it must hold the listener that was actually registered.
     */
    public WeakLocationCallback locationCallback;

    @Override
    public void onResult(Result result) {
        // The settings check in startLocationListening is the only place that registers this
        // activity as a ResultCallback, so the result is cast to LocationSettingsResult; any other
        // result type would throw ClassCastException.
        onLocationSettingsResult((com.google.android.gms.location.LocationSettingsResult)result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before the client is built so the saved flag is in place when onResume runs later.
        restoreUpdatingState(savedInstanceState);
        buildLocationClient();
    }

    /**
     * Ends by calling apiClient.connect() itself, so callers need not.
     */
    private void buildLocationClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Intervals are in milliseconds: updates roughly every 3 seconds and, with the fastest
        // interval, no more than once per second.
        locationRequest = LocationRequest.create()
                .setPriority(102)
                .setInterval(3000L)
                .setFastestInterval(1000L);
        // Wraps the same request, so the settings check tests exactly what the later update
        // request will ask for.
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        apiClient.connect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calls connect() only when isConnected() is false, so repeated starts do not repeat the call.
        if (apiClient != null && !apiClient.isConnected()) {
            apiClient.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only updates that were running before a pause; a first start comes from
        // onConnected or from startLocationListening.
        if (apiClient != null && apiClient.isConnected() && requestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (apiClient != null && apiClient.isConnected() && locationCallback != null) {
            // Removes updates but keeps requestingLocationUpdates, so onResume can restart them.
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient != null) {
            // After onStart reconnects, onConnected calls startLocationUpdates again, so updates
            // resume without the flag.
            apiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request code is handled; a cancelled dialog leaves updates off.
        switch (requestCode) {
            case REQUEST_LOCATION_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    startLocationUpdates();
                }
        }
    }

    public void onLocationSettingsResult(com.google.android.gms.location.LocationSettingsResult result) {
        final Status status = result.getStatus();
        // Status codes other than the three below are ignored.
        switch (status.getStatusCode()) {
            case 0: // SUCCESS
                startLocationUpdates();
                break;
            case 6: // RESOLUTION_REQUIRED
                timber.log.Timber.i("Location settings are not satisfied. Show the user a dialog to " +
                        "upgrade location settings");
                try {
                    // The user's choice returns through onActivityResult with
                    // REQUEST_LOCATION_SETTINGS.
                    status.startResolutionForResult(LocationActivity.this, REQUEST_LOCATION_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    timber.log.Timber.i("PendingIntent unable to execute request.");
                }
                break;
            case 8502: // SETTINGS_CHANGE_UNAVAILABLE
                timber.log.Timber.i("Location settings are inadequate, and cannot be " +
                        "fixed here. Dialog not created.");
                break;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // startLocationUpdates checks apiClient.isConnected() itself, so this call does nothing while that
        // is false.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Nothing to do here.
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
            try {
                // The resolution result returns through onActivityResult under REQUEST_GOOGLE_API.
                result.startResolutionForResult(LocationActivity.this, REQUEST_GOOGLE_API);
            }
            catch (IntentSender.SendIntentException e) {
                timber.log.Timber.e(e, "Error resolving location services");
            }
        }
        else {
            timber.log.Timber.i("Location services connection failed with code " + result.getErrorCode());
        }
    }

    /**
     * Registers a new WeakLocationCallback for the prebuilt request; the flag and
     * onLocationUpdatesStarted wait for the request's result callback, so they run after
     * registration completes rather than during this call.
     */
    protected void startLocationUpdates() {
        // A null client is rebuilt, and buildLocationClient calls connect() on it right away.
        if (apiClient == null) {
            buildLocationClient();
        }
        // When isConnected() is false nothing is registered and the flag keeps its value.
        if (apiClient.isConnected()) {
            locationCallback = new WeakLocationCallback(this);
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(apiClient, locationRequest, locationCallback)
                    .setResultCallback((ResultCallback<Status>) s -> {
                        // Runs when the request reports back, whatever status s holds.
                        requestingLocationUpdates = true;
                        onLocationUpdatesStarted();
                    });
        }
    }

    /**
     * Does nothing if no callback was ever registered; the flag is cleared only when the removal
     * reports back, and from then on onResume no longer restarts updates.
     */
    protected void stopLocationUpdates() {
        if (apiClient != null && locationCallback != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationCallback)
                    .setResultCallback((ResultCallback<Status>) s -> {
                        requestingLocationUpdates = false;
                    });
        }
    }

    /**
     * Subclasses call this to start location work; it runs the settings check first, so a settings
     * problem can be resolved before any update request is made.
     */
    protected void startLocationListening() {
        if (apiClient == null) {
            buildLocationClient();
            // buildLocationClient has already called connect(); this second call follows it directly.
            apiClient.connect();
        }
        // The settings result is delivered to onResult on this activity.
        LocationServices.SettingsApi
                .checkLocationSettings(apiClient, locationSettingsRequest)
                .setResultCallback(LocationActivity.this);
    }

    /**
     * Called once a location update request has been registered.
     */
    protected void onLocationUpdatesStarted() {
    }

    /**
     * Without saved state or the key, the field keeps its default of false.
     */
    private void restoreUpdatingState(Bundle savedState) {
        if (savedState != null && savedState.containsKey("requesting_location_updates")) {
            requestingLocationUpdates = savedState.getBoolean("requesting_location_updates");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("requesting_location_updates", requestingLocationUpdates);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The persistable variant writes the same key, and only into the ordinary bundle.
        outState.putBoolean("requesting_location_updates", requestingLocationUpdates);
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
