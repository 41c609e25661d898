/*
 * Holds card details for a payment method and moves them to and from a Parcel in a fixed order:
 * five strings, the expired flag, the token, and then the encrypted value. It has no type header
 * of its own, so TorvolioPaymentMethod rebuilds it by calling this CREATOR at its current read
 * position.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.PaymentObject

data class TorvolioPaymentObject(
    override val cardType: String?,
    override val number: String,
    override val nameOnCard: String?,
    override val expirationMonth: String?,
    override val expirationYear: String?,
    val creditCardExpired: Boolean?,
    val creditCardToken: String?,
    val encryptedCVNValue: String?
): Parcelable, PaymentObject {


    companion object CREATOR : Parcelable.Creator<TorvolioPaymentObject> {
        /**
         * Reads each field in writeToParcel's order. A change to either method must be matched in
         * the other, or every later field is read from the wrong position.
         */
        override fun createFromParcel(parcel: Parcel): TorvolioPaymentObject {
            return TorvolioPaymentObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TorvolioPaymentObject?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardType)
        out.writeString(number)
        out.writeString(nameOnCard)
        out.writeString(expirationMonth)
        out.writeString(expirationYear)
        // The nullable Boolean takes two ints: a presence flag and then 1 or 0 for the value. So
        // null writes 0, false writes 1 and 0, and true writes 1 and 1. The reader treats any
        // non-zero second int as true.
        if(creditCardExpired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(creditCardExpired) 1 else 0)
        }
        // The token and the encrypted value come after the flag ints, so createFromParcel reads
        // them only after both flag ints have been consumed.
        out.writeString(creditCardToken)
        out.writeString(encryptedCVNValue)
    }
}
