/*
 * Carries one non-null expiration string across Android Parcels, written by writeToParcel and
 * rebuilt by CREATOR.
 */
package com.torvolio.android.api.entities

import android.os.Parcel
import android.os.Parcelable

data class OAuthSessionExpiration (
        val expDate: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OAuthSessionExpiration> {
            // Reads the single string written by writeToParcel; the !! throws if that slot holds
            // null.
            override fun createFromParcel(parcel: Parcel) = OAuthSessionExpiration(parcel.readString()!!)
            override fun newArray(size: Int): Array<OAuthSessionExpiration?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(expDate)
}
