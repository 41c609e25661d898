/*
 * Carries a shipping option through a Parcel: writeToParcel writes id, name and price, and the
 * Parcel constructor, which CREATOR calls, reads them back in that order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.ShippingOption

/**
 * A way to ship a cart: its id, the name shown and its price. Parcelled in that order.
 */
data class PCFShippingOption(
    override val id: String,
    override val name: String,
    override val price: Double
) : ShippingOption, Parcelable {

    /**
     * Both strings are forced non-null, so a parcel holding a null id or name throws here rather
     * than producing an option.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
    }

    companion object CREATOR : Parcelable.Creator<PCFShippingOption> {
        override fun createFromParcel(parcel: Parcel): PCFShippingOption =
            PCFShippingOption(parcel)

        override fun newArray(size: Int): Array<PCFShippingOption?> = arrayOfNulls(size)
    }
}
