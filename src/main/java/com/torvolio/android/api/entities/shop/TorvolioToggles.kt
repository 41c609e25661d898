/*
 * Holds three nullable flags and passes them through a Parcel, each as two ints: a presence
 * marker, then the value, so true writes 1, 1, false writes 1, 0 and null writes just 0.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

/**
 * The false default for bopisRopisEnabled applies only when a Kotlin caller omits it; the Parcel
 * constructor always passes a value, so a null written stays null.
 */
data class TorvolioToggles constructor(
    val oneTapCheckoutEnabled: Boolean?,
    val oneTrustEnabled: Boolean?,
    val bopisRopisEnabled: Boolean? = false
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        oneTapCheckoutEnabled?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        oneTrustEnabled?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        bopisRopisEnabled?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TorvolioToggles> {
        override fun createFromParcel(parcel: Parcel): TorvolioToggles {
            return TorvolioToggles(parcel)
        }

        override fun newArray(size: Int): Array<TorvolioToggles?> {
            return arrayOfNulls(size)
        }
    }
}
