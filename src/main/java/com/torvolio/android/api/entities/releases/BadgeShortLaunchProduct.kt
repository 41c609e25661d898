/*
 * Carries a badge's label and two colour strings across an Android Parcel, written and read in one
 * fixed order.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable

data class BadgeShortLaunchProduct(val label:String, val textColor:String,val backgroundColor:String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeShortLaunchProduct> {
        override fun createFromParcel(parcel: Parcel): BadgeShortLaunchProduct {
            // Reads follow the label, text colour, background colour order of writeToParcel; each
            // !! turns a null string into a NullPointerException instead of a badge.
            return BadgeShortLaunchProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BadgeShortLaunchProduct?> {
            return arrayOfNulls(size)
        }
    }
}
