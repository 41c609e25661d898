/*
 * Represents a session as a session id, an expiry string and a customer id, so that it can be
 * passed through an Android Parcel; writeToParcel and CREATOR handle the three strings in the same
 * constructor order.
 */
package com.torvolio.android.api.entities.session

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Session

data class OAuthSession(
    override val sessionId: String,
    val expDate: String,
    override val customerId: String
) : Parcelable, Session {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.let {
        it.writeString(sessionId)
        it.writeString(expDate)
        it.writeString(customerId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OAuthSession> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each readString result is asserted non-null, which holds for parcels from
                // writeToParcel since all three properties are non-null; a parcel with a null
                // string in any of these slots throws here.
                OAuthSession(
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OAuthSession>(size)
        }
    }
}
