/*
 * Groups outfits under a tag and title and makes the group Parcelable. The outfit list uses the
 * same flag, count and inline-record layout that OutFit uses for products. Each outfit's products
 * are therefore nested inside its record, and reading relies on every level keeping its write
 * order.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class OutFitForTag (
    var tag: String?,
    var title: String?,
    val outFits:  List<OutFit>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ArrayList<OutFit>().apply {
            repeat(parcel.readInt()) { add(OutFit.createFromParcel(parcel)) }
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(title)
        if (outFits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outFits.size)
            outFits.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutFitForTag> {
        override fun createFromParcel(parcel: Parcel): OutFitForTag {
            return OutFitForTag(parcel)
        }

        override fun newArray(size: Int): Array<OutFitForTag?> {
            return arrayOfNulls(size)
        }
    }
}
