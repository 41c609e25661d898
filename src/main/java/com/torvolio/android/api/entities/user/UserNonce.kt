/*
 * Models a nonce with its lifetime, filled from JSON by Gson under the key expires_in_seconds, and
 * passed between components as a Parcelable that writes and reads its two strings in the same
 * order.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserNonce(
    val nonce: String,
    @SerializedName("expires_in_seconds") val expireInSeconds: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nonce)
        out.writeString(expireInSeconds)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNonce> = object : Parcelable.Creator<UserNonce> {
            // Both reads use `!!`, so a null in either position throws NullPointerException
            // instead of building a UserNonce.
            override fun createFromParcel(`in`: Parcel): UserNonce = UserNonce(
                `in`.readString()!!,
                `in`.readString()!!
            )

            override fun newArray(size: Int): Array<UserNonce?> {
                return arrayOfNulls(size)
            }
        }
    }
}
