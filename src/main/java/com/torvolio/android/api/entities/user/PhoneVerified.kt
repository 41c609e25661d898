/*
 * Carries a customer id, a phone number (both may be null) and a verification flag through an
 * Android Parcel, written and read in the same field order.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class PhoneVerified(
    val customerId: String?,
    val phone: String?,
    val verified: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
        dest.writeString(phone)
        // The flag is written as 1 or 0. When read back, any nonzero value counts as true.
        dest.writeInt((if (verified) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneVerified> = object : Parcelable.Creator<PhoneVerified> {
            override fun createFromParcel(source: Parcel): PhoneVerified {
                return PhoneVerified(
                    source.readString(),
                    source.readString(),
                    0 != source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PhoneVerified?> {
                return arrayOfNulls(size)
            }
        }
    }
}
