package com.torvolio.android.pcf.base.models;

/**
 * Latitude and longitude are primitive doubles and so are never null.
 */
public interface Coordinate {
    double getLatitude();

    double getLongitude();
}
