/*
 * Carries an order's status text, tracking number and delivery dates, and flattens them into a
 * Parcel and back. The constructor reads in exactly the order that writeToParcel writes.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.OrderStatus
import org.threeten.bp.ZonedDateTime

data class PCFOrderStatus(
    override val statusText: String,
    override val trackingNumber: String,
    override val deliveryDate: List<ZonedDateTime>
) : OrderStatus, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<ZonedDateTime>().apply {
            // The list is prefixed with its count. For three dates, 3 is read and then three
            // serialized ZonedDateTime values follow.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as ZonedDateTime)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusText)
        parcel.writeString(trackingNumber)
        // An empty list writes just the 0 count, which the constructor turns back into an empty
        // list.
        parcel.writeInt(deliveryDate.size)
        deliveryDate.forEach {
            parcel.writeSerializable(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<PCFOrderStatus> {

        override fun createFromParcel(parcel: Parcel): PCFOrderStatus {
            return PCFOrderStatus(parcel)
        }

        override fun newArray(size: Int): Array<PCFOrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
