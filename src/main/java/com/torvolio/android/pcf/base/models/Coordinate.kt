/*
 * A latitude and longitude pair, both required doubles.
 */
package com.torvolio.android.pcf.base.models

interface Coordinate {

    val latitude: Double

    val longitude: Double
}
