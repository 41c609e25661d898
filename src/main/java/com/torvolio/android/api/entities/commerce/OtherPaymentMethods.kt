/*
 * Describes an alternative payment method by id, type, optional amount and optional Klarna
 * session, and makes it Parcelable. Each nullable field is preceded by an int presence flag, which
 * the Parcel constructor checks before reading the value. The Klarna object is written inline
 * through its own writeToParcel and read back through KlarnaPaymentObject.createFromParcel, so the
 * field orders of both classes must stay in step.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class OtherPaymentMethods(
    val id: String,
    val type: String,
    val amount: Double?,
    val klarnaObject : KlarnaPaymentObject?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // Nullable values are preceded by an int flag: 0 means null.
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else KlarnaPaymentObject.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)

        if (this.amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.amount)
        }

        // For example, with amount null and a Klarna object present, the parcel holds id, type, 0,
        // 1, then the five Klarna fields.
        if (this.klarnaObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.klarnaObject.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherPaymentMethods> {
        override fun createFromParcel(parcel: Parcel): OtherPaymentMethods {
            return OtherPaymentMethods(parcel)
        }

        override fun newArray(size: Int): Array<OtherPaymentMethods?> {
            return arrayOfNulls(size)
        }
    }

}
