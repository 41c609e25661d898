/*
 * Holds the online and in-store raffle rules as nullable strings, and writes them to a Parcel and
 * reads them back in the same order: online first, then in-store.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable

data class Rules(
    val onlineRaffleRules: String?,
    val inStoreRaffleRules: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null and readString returns null for it, so a missing rule survives the
     * round trip without a presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(onlineRaffleRules)
        out.writeString(inStoreRaffleRules)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Rules> =
            object : Parcelable.Creator<Rules> {
                override fun createFromParcel(parcel: Parcel): Rules {
                    return Rules(
                        onlineRaffleRules = parcel.readString(),
                        inStoreRaffleRules = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Rules?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
