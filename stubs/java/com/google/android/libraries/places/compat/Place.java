/*
 * Stand-in for Google's Places compatibility library (com.google.android.libraries.places.compat),
 * which no registry here serves: a place the user picked, with the coordinates the store search
 * reads from it and its address (the coordinates, where the place has no other).
 */
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();

    default CharSequence getAddress() {
        return getLatLng().latitude + ", " + getLatLng().longitude;
    }
}
