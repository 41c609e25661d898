/*
 * Holds a Klarna payment session (client token, session id, payment method categories, creation
 * date and expiry text) so Android can pass it between components as a Parcelable. The Parcel
 * constructor must read the five fields in exactly the order writeToParcel writes them, because a
 * Parcel carries no field names and any shift would misassign every later value.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class KlarnaPaymentObject(
    val klarnaClientToken: String?,
    val klarnaSessionId: String,
    val klarnaPaymentMethodCategories: MutableList<String>?,
    val klarnaSessionCreateDate: String?,
    val isKlarnaSessionExpired: String?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(klarnaClientToken)
        parcel.writeString(klarnaSessionId)
        parcel.writeStringList(klarnaPaymentMethodCategories)
        parcel.writeString(klarnaSessionCreateDate)
        parcel.writeString(isKlarnaSessionExpired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KlarnaPaymentObject> {
        override fun createFromParcel(parcel: Parcel): KlarnaPaymentObject {
            return KlarnaPaymentObject(parcel)
        }

        override fun newArray(size: Int): Array<KlarnaPaymentObject?> {
            return arrayOfNulls(size)
        }
    }


}
