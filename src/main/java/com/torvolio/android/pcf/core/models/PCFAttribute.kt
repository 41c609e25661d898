/*
 * Parcels an attribute's name, type and optional PCFAttributeValue, marking whether the value is
 * present with a leading int.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

data class PCFAttribute(val name: String, val type: String, val value: PCFAttributeValue?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type)
        // A 1 marker comes before an inline value and a lone 0 stands for null, so a missing value
        // takes one int and nothing more.
        value?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run { out.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PCFAttribute> {
            override fun createFromParcel(parcel: Parcel) = PCFAttribute(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PCFAttributeValue.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<PCFAttribute>(size)
        }
    }

}
