/*
 * Holds two optional image strings and writes them to a Parcel in a fixed order, mobile before
 * normal, so the CREATOR rebuilds them by reading in that order.
 */
package com.torvolio.android.api.entities.olapic

import android.os.Parcel
import android.os.Parcelable

data class OlapicImages(
    val mobile: String?,
    val normal: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so no marker is needed here.
        out.writeString(mobile)
        out.writeString(normal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlapicImages> {

            override fun createFromParcel(source: Parcel): OlapicImages {
                return OlapicImages(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<OlapicImages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
