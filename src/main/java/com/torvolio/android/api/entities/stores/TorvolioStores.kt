/*
 * Groups two optional store lists, fcfsStores and raffleStores, and parcels them by hand. Each
 * list goes out as a flag, then a count, then its stores written inline one after another. CREATOR
 * reads the same layout back, fcfs list first.
 */
package com.torvolio.android.api.entities.stores

import android.os.Parcel
import android.os.Parcelable

data class TorvolioStores(

    val fcfsStores: List<TorvolioStore>?,
    val raffleStores: List<TorvolioStore>?

) : Parcelable {

    /**
     * This is true when both lists are null or empty; one non-empty list makes it false.
     */
    fun isEmpty() = fcfsStores.isNullOrEmpty() && raffleStores.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A present list writes 1, its size and then its stores, and a null list writes a
            // single 0. An empty list therefore writes 1 then 0 and comes back as an empty list,
            // not null.
            fcfsStores?.let {
                writeInt(1)
                writeInt(it.size)
                for (store in it) {
                    // Stores are written back to back with no separators. TorvolioStore's CREATOR
                    // must read exactly what its writeToParcel writes, or every later store is
                    // misread.
                    store.writeToParcel(this, flags)
                }
            } ?: run {
                writeInt(0)
            }
            // This list comes after the whole fcfs block, so the reader has to read that block
            // fully first.
            raffleStores?.let {
                writeInt(1)
                writeInt(it.size)
                for (store in it) {
                    store.writeToParcel(this, flags)
                }
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TorvolioStores> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                TorvolioStores(
                    if (readInt() != 0) (readInt().let {
                        MutableList(it) { TorvolioStore.CREATOR.createFromParcel(this) }
                    }) else null,
                    if (readInt() != 0) (readInt().let {
                        MutableList(it) { TorvolioStore.CREATOR.createFromParcel(this) }
                    }) else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TorvolioStores>(size)
        }

    }
}
