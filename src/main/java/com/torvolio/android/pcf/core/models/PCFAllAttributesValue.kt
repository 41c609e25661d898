/*
 * Pairs a PCFAttributeValue with an availability flag and parcels both, the flag first as an int
 * and then the value's fields written inline.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

data class PCFAllAttributesValue(val isAvailable: Boolean, val value: PCFAttributeValue) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAvailable) 1 else 0)
        value.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PCFAllAttributesValue> {
            // Any non-zero int reads as available, and the value is then read from where
            // writeToParcel left it.
            override fun createFromParcel(parcel: Parcel) = PCFAllAttributesValue(
                parcel.readInt() != 0,
                PCFAttributeValue.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<PCFAllAttributesValue>(size)
        }
    }

}
