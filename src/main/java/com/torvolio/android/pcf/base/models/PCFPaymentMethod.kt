/*
 * Carries a payment method through a Parcel. writeToParcel writes the id, the type, a 0 or 1 flag,
 * the amount only when the flag is 1, and then the card's own fields. CREATOR reads these back in
 * the same order, which works because Kotlin evaluates constructor arguments left to right.
 */
package com.torvolio.android.pcf.base.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A payment applied to a cart or order. Parcelled in constructor order, with a presence flag
 * before the nullable amount.
 */
data class PCFPaymentMethod(
    override val id: String,
    override val type: String,
    override val amount: Double?,
    override val paymentObject: PCFPaymentObject
) : Parcelable, PaymentMethod<PCFPaymentObject> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // When amount is null only the 0 is written, so the reader builds null and moves straight
        // on to the card's fields.
        parcel.writeInt(if (amount == null) 0 else 1)
        amount?.let { parcel.writeDouble(it) }
        paymentObject.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PCFPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PCFPaymentMethod = PCFPaymentMethod(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            PCFPaymentObject.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PCFPaymentMethod?> = arrayOfNulls(size)
    }
}
