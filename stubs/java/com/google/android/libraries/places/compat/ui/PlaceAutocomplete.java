/*
 * Stand-in for Google's Places compatibility library (com.google.android.libraries.places.compat),
 * which no registry here serves: the place search screen. It opens PlaceAutocompleteActivity, which
 * looks the typed text up with the platform Geocoder and returns the place found.
 */
package com.google.android.libraries.places.compat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

/**
 * Builds the intent for PlaceAutocompleteActivity and turns its result extras back into a Place;
 * the mode and type filter are put as extras that this activity never reads, so searches are not
 * filtered.
 */
public final class PlaceAutocomplete {

    public static final int MODE_OVERLAY = 2;

    static final String EXTRA_LATITUDE = "place_latitude";
    static final String EXTRA_LONGITUDE = "place_longitude";
    static final String EXTRA_ADDRESS = "place_address";

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Context context, Intent intent) {
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0d), intent.getDoubleExtra(EXTRA_LONGITUDE, 0d));
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public CharSequence getAddress() {
                return address != null ? address : Place.super.getAddress();
            }
        };
    }

    public static class IntentBuilder {

        private final int mode;
        private AutocompleteFilter filter;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Never throws either declared Play services exception in this stub.
         */
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceAutocompleteActivity.class)
                    .putExtra("mode", mode)
                    .putExtra("type_filter", filter != null ? filter.getTypeFilter() : 0);
        }
    }
}
