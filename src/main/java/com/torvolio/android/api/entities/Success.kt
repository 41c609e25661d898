/*
 * Carries one Boolean result across Android Parcels, encoded as an int that writeToParcel and
 * CREATOR agree on.
 */
package com.torvolio.android.api.entities

import android.os.Parcel
import android.os.Parcelable

data class Success(
        val success: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Success> {
            // Nonzero decodes to true, matching the 1 or 0 written below.
            override fun createFromParcel(parcel: Parcel) = Success(parcel.readInt() != 0)
            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (success) 1 else 0)
}
