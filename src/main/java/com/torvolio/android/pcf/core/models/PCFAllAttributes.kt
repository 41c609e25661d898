/*
 * Parcels a name, a type and a list of PCFAllAttributesValue entries, writing each entry inline
 * after a count of entries.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

data class PCFAllAttributes(
    val name: String,
    val type: String,
    val values: List<PCFAllAttributesValue>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type)
        // The count tells the reader how many entries follow; an empty list writes 0 and reads
        // back as an empty list.
        out.writeInt(values.size)
        for (value in values) value.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PCFAllAttributes> {
            override fun createFromParcel(parcel: Parcel) = PCFAllAttributes(
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) {
                    // Each entry is read through its own CREATOR, whose read order must mirror
                    // that class's writeToParcel.
                    PCFAllAttributesValue.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<PCFAllAttributes>(size)
        }
    }
}
