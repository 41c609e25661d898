/*
 * Holds four availability flags, BOPIS and ROPIS each for nearby stores and the selected store,
 * and moves them through Android Parcels as four ints.
 */
package com.torvolio.android.api.entities.bropis

import android.os.Parcel
import android.os.Parcelable

data class TorvolioProductBRopisAvailable  (
    val isProductBOPISAvailableInNearbyStores: Boolean,
    val isProductBOPISAvailableInSelectedStore: Boolean,
    val isProductROPISAvailableInNearbyStores: Boolean,
    val isProductROPISAvailableInSelectedStore: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TorvolioProductBRopisAvailable> {
            // Flags are read by position in constructor order; swapping any two writes below would
            // silently swap flags, since all four share one type.
            override fun createFromParcel(parcel: Parcel) =  TorvolioProductBRopisAvailable(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array< TorvolioProductBRopisAvailable?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)  {
        // Each flag is written as 1 or 0, so true, false, false, true writes 1, 0, 0, 1.
        out.writeInt(if (isProductBOPISAvailableInNearbyStores) 1 else 0)
        out.writeInt(if (isProductBOPISAvailableInSelectedStore) 1 else 0)
        out.writeInt(if (isProductROPISAvailableInNearbyStores) 1 else 0)
        out.writeInt(if (isProductROPISAvailableInSelectedStore) 1 else 0)
    }
}
