/*
 * Makes a raffle store record Parcelable: writeToParcel writes the address marker, address, name,
 * store id and re-raffle flag in order, and CREATOR reads them back in that same order.
 */
package com.torvolio.android.api.entities.stores

import android.os.Parcel
import android.os.Parcelable

data class TorvolioRaffleRegisteredStore(
        val address: TorvolioStoreAddress?,
        val name: String?,
        val storeId: String,
        val reraffle: Boolean
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing address, 1 a written one
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeString(storeId)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (reraffle) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioRaffleRegisteredStore> = object : Parcelable.Creator<TorvolioRaffleRegisteredStore> {
            override fun createFromParcel(parcel: Parcel): TorvolioRaffleRegisteredStore {
                return TorvolioRaffleRegisteredStore(
                        if (parcel.readInt() == 0) null else TorvolioStoreAddress.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TorvolioRaffleRegisteredStore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
