/*
 * Parcels a session as its two string IDs, writing the session ID and then the customer ID, and
 * reading them back in that order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Session

data class PCFSession(
    override val sessionId: String,
    override val customerId: String
) : Session, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
        out.writeString(customerId)
    }

    companion object CREATOR : Parcelable.Creator<PCFSession> {
        override fun createFromParcel(parcel: Parcel): PCFSession =
            PCFSession(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PCFSession?> = arrayOfNulls(size)
    }
}
