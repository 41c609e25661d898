/*
 * Holds a customer's profile, stored preferences and linkage state, and passes it across Android
 * component boundaries as a Parcelable. writeToParcel writes sixteen values, and CREATOR reads
 * them back one by one in the same order. Adding, removing or reordering a field therefore means
 * editing both lists together.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val email: String?,
    val firstName: String?,
    val lastName: String,
    val mvpNumber: String?,
    val phone: String?,
    val customerId: String?,
    val customerNumber: String?,
    val nonce: String?,
    val preferredStoreId: String?,
    val preferredShippingAddressId: String?,
    val preferredBillingAddressId: String?,
    val preferredPaymentMethodId: String?,
    val isSynced: Boolean = false,
    val cpIdToken: String?,
    val cpRefreshToken: String?,
    val cpLinked :Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(mvpNumber)
        out.writeString(phone)
        out.writeString(customerId)
        out.writeString(customerNumber)
        out.writeString(nonce)
        out.writeString(preferredStoreId)
        out.writeString(preferredShippingAddressId)
        out.writeString(preferredBillingAddressId)
        out.writeString(preferredPaymentMethodId)
        // isSynced sits between string fields, so the reader must call readInt at exactly this
        // position, where true is stored as 1 and false as 0.
        out.writeInt(if(isSynced) 1 else 0)
        out.writeString(cpIdToken)
        out.writeString(cpRefreshToken)
        out.writeInt(if(cpLinked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            // Every argument is passed by position, so the defaults for isSynced and cpLinked
            // never apply here. Only lastName is asserted with `!!`, which throws if the parcel
            // held null, while the other strings stay nullable.
            override fun createFromParcel(`in`: Parcel): UserInfo = UserInfo(
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0
            )

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
