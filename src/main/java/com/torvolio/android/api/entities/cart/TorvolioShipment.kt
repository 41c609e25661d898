/*
 * Lets a shipment travel inside a Parcel, as RaffleOrder does with its shipments list.
 * writeToParcel writes the id, then a flag for the address followed, if present, by the address's
 * own fields, then the same for the shipping option. createFromParcel reads these back in that
 * sequence.
 */
package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.pcf.base.models.Shipment
import com.torvolio.android.pcf.core.models.PCFShippingOption

/**
 * One shipment of a cart or order: where it goes and how it is shipped. Parcelled in constructor
 * order, with a presence flag before each nullable object.
 */
data class TorvolioShipment(
    override val id: String,
    override val shippingAddress: TorvolioAddress?,
    override val shippingOption: PCFShippingOption?
) : Parcelable, Shipment<TorvolioAddress, PCFShippingOption> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        shippingAddress?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        shippingOption?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TorvolioShipment> {
        /**
         * The id must have been written non-null, because readString()!! throws
         * NullPointerException if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): TorvolioShipment = TorvolioShipment(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else TorvolioAddress.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PCFShippingOption.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TorvolioShipment?> = arrayOfNulls(size)
    }
}
