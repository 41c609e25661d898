/*
 * Carries a signed-in customer's identifiers, session and linkage fields between Android
 * components by flattening them into a Parcel and rebuilding them through CREATOR. writeToParcel
 * and createFromParcel must handle the ten fields in the same sequence, because a Parcel stores
 * values by position and keeps no field names.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class User(
    val customerId: String,
    val customerNumber: String,
    val email: String,
    val expDate: String,
    val firstName: String?,
    val lastName: String,
    val sessionId: String,
    val cpIdToken: String?,
    val cpRefreshToken: String?,
    val cpLinked :Boolean = false
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(customerNumber)
        out.writeString(email)
        out.writeString(expDate)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(sessionId)
        out.writeString(cpIdToken)
        out.writeString(cpRefreshToken)
        // The boolean is written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if(cpLinked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Reads follow the order of writeToParcel, and `!!` on the six non-nullable strings
            // throws NullPointerException if a null comes back, so only firstName, cpIdToken and
            // cpRefreshToken may be null.
            override fun createFromParcel(`in`: Parcel): User = User(`in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0
                )

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
