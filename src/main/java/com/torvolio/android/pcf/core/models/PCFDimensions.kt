/*
 * Holds an optional width and height and passes them through a Parcel, writing each behind an int
 * presence flag so that null survives the round trip.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

data class PCFDimensions (
    val width: Int?,
    val height: Int?
) : Parcelable {

    /**
     * Parcelable
     */

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A present value becomes 1 then the value, and null becomes just 0; width 320 with a null
        // height writes 1, 320, 0, which the constructor reads back flag first.
        width?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        height?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PCFDimensions> {
        override fun createFromParcel(parcel: Parcel): PCFDimensions = PCFDimensions(parcel)
        override fun newArray(size: Int): Array<PCFDimensions?> = arrayOfNulls(size)
    }
}
