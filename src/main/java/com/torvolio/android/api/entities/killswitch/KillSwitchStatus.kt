/*
 * Holds two flags, a user message and a retry interval, and flattens them to a Parcel with each
 * Boolean stored as the int 1 or 0.
 */
package com.torvolio.android.api.entities.killswitch

import android.os.Parcel
import android.os.Parcelable

data class KillSwitchStatus(val apiInactive: Boolean, val forceUpdate: Boolean, val userMessage: String, val retryInterval: Int) : Parcelable {

    private constructor(): this(false, false, "", 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (apiInactive) 1 else 0)
        out.writeInt(if (forceUpdate) 1 else 0)
        out.writeString(userMessage)
        out.writeInt(retryInterval)
    }

    /**
     * True when either flag is set, so the private constructor's defaults (false, false) give
     * false.
     */
    fun initialized(): Boolean = apiInactive || forceUpdate

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KillSwitchStatus> {
            override fun createFromParcel(source: Parcel): KillSwitchStatus {
                // Any nonzero int reads back as true, and fields are read in the exact order
                // writeToParcel wrote them.
                return KillSwitchStatus(source.readInt() != 0, source.readInt() != 0, source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<KillSwitchStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
