/*
 * Holds an image URL and its usage as a Parcelable value. Both fields are non-null and are written
 * and read back in the same order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.ImageResource

data class PCFImageResource(override val url: String, override val usage: String) : ImageResource, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(usage)
    }

    companion object CREATOR : Parcelable.Creator<PCFImageResource> {
        override fun createFromParcel(parcel: Parcel): PCFImageResource {
            // The !! assumes the parcel came from writeToParcel; a null string at either position
            // throws instead of building the object.
            return PCFImageResource(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PCFImageResource?> {
            return arrayOfNulls(size)
        }
    }
}
