/*
 * Carries one payment method as an id, a type, an optional amount and a nested
 * TorvolioPaymentObject, and moves it to and from an Android Parcel. writeToParcel and
 * createFromParcel must use the same field order: id, type, a presence flag with the amount, and
 * then the payment object's own fields inline.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.PaymentMethod

data class TorvolioPaymentMethod(
    override val id: String,
    override val type: String,
    override val amount: Double?,
    override val paymentObject: TorvolioPaymentObject
): Parcelable, PaymentMethod<TorvolioPaymentObject> {


    companion object CREATOR : Parcelable.Creator<TorvolioPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): TorvolioPaymentMethod {
            // Reads the fields in the exact order writeToParcel writes them, so the payment object
            // starts right after the amount.
            return TorvolioPaymentMethod(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                TorvolioPaymentObject.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TorvolioPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // A 0/1 int goes before the amount so that null can be stored. For example, 12.5 writes 1
        // and then 12.5, while null writes only 0, and the reader checks that int before reading a
        // double.
        if(amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        // This is written inline without a type header, so the reader calls TorvolioPaymentObject's
        // creator directly at this position.
        paymentObject.writeToParcel(out, flags)
    }
}
