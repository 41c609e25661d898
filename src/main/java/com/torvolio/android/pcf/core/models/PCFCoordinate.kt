/*
 * A latitude and longitude pair, usable as a Coordinate, that can be sent through an Android
 * Parcel; the parcel constructor reads back the two doubles that writeToParcel writes, in the same
 * order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Coordinate

data class PCFCoordinate (
    override val latitude: Double,
    override val longitude: Double
) : Coordinate, Parcelable {

    /**
     * - Parcelable
     */

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Latitude must be written first, because the parcel constructor takes the first double
        // read as latitude.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<PCFCoordinate> {
        override fun createFromParcel(parcel: Parcel): PCFCoordinate =
            PCFCoordinate(parcel)

        override fun newArray(size: Int): Array<PCFCoordinate?> = arrayOfNulls(size)
    }
}
