/*
 * Carries a card through a Parcel as five strings in constructor order, and createFromParcel reads
 * them back in that order; a PCFPaymentMethod parcel ends with these same five strings.
 */
package com.torvolio.android.pcf.base.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The card of a payment method. Parcelled in constructor order.
 */
data class PCFPaymentObject(
    override val cardType: String?,
    override val number: String,
    override val nameOnCard: String?,
    override val expirationMonth: String?,
    override val expirationYear: String?
) : Parcelable, PaymentObject {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(number)
        parcel.writeString(nameOnCard)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
    }

    companion object CREATOR : Parcelable.Creator<PCFPaymentObject> {
        /**
         * writeString accepts null, so the nullable fields come back as null; only number is
         * forced non-null on reading, and a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): PCFPaymentObject = PCFPaymentObject(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PCFPaymentObject?> = arrayOfNulls(size)
    }
}
