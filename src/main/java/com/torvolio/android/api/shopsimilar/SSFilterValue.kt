/*
 * Holds one filter value with its selection flag, type and two position ints, and writes them to
 * an Android Parcel in a fixed order that the private constructor reads back field for field.
 */
package com.torvolio.android.api.shopsimilar

import android.os.Parcel
import android.os.Parcelable

data class SSFilterValue(
        var value: String,
        var isSelected: Boolean,
        var type: String,
        var itemPosition: Int = 0,
        var listPosition: Int = 0
): Parcelable {

    /**
     * value and type are asserted non-null on read. The defaults of 0 for the positions matter
     * only in direct construction.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (isSelected) 1 else 0)
        writeString(type)
        writeInt(itemPosition)
        writeInt(listPosition)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SSFilterValue> = object : Parcelable.Creator<SSFilterValue> {
            override fun createFromParcel(parcel: Parcel): SSFilterValue = SSFilterValue(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SSFilterValue>(size)
        }
    }
}
