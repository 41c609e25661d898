package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Shipment

/**
 * One shipment of a cart or order: its address and its shipping option. Parcelled in constructor
 * order, with a presence flag before each nullable object.
 */
data class PCFShipment(
    override val id: String,
    override val shippingAddress: PCFAddress?,
    override val shippingOption: PCFShippingOption?
) : Parcelable, Shipment<PCFAddress, PCFShippingOption> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (shippingAddress == null) 0 else 1)
        shippingAddress?.writeToParcel(parcel, flags)
        parcel.writeInt(if (shippingOption == null) 0 else 1)
        shippingOption?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PCFShipment> {
        override fun createFromParcel(parcel: Parcel): PCFShipment = PCFShipment(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else PCFAddress.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PCFShippingOption.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PCFShipment?> = arrayOfNulls(size)
    }
}
