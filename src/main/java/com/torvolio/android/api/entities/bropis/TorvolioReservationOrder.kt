/*
 * Describes a reservation order with dates, an optional items link, a daily reservation count and
 * a store id, parcelled as six values that CREATOR reads back in write order.
 */
package com.torvolio.android.api.entities.bropis

import android.os.Parcel
import android.os.Parcelable

data class TorvolioReservationOrder (
        val id: String,
        val creationDate: String,
        val items_link: String?,
        val reserveDatePerDay: String,
        val reservationPerDay: Int,
        val storeId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TorvolioReservationOrder> {
            // Only the third read, items_link, may be null; the other strings use !! and throw on
            // null.
            override fun createFromParcel(parcel: Parcel) = TorvolioReservationOrder(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
            )
            override fun newArray(size: Int): Array<TorvolioReservationOrder?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(creationDate)
        out.writeString(items_link)
        out.writeString(reserveDatePerDay)
        // The count is an int between two strings, so its position matters.
        out.writeInt(reservationPerDay)
        out.writeString(storeId)
    }
}
