/*
 * Wraps a single non-null phone string so it can be passed through an Android Parcel.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class RafflePhone(
    val phone: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RafflePhone> = object : Parcelable.Creator<RafflePhone> {
            override fun createFromParcel(source: Parcel): RafflePhone {
                // The !! assertion means a parcel carrying a null string throws
                // NullPointerException instead of producing a RafflePhone.
                return RafflePhone(
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RafflePhone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
