/*
 * Holds one product line with its SKU, store, quantities, pickup flags and image sets, and
 * converts it to and from an Android Parcel. writeToParcel writes fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so a new field must take the same
 * position on both sides. Each nullable nested value is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.torvolio.android.api.entities.bropis

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.core.models.PCFImageResource
import com.torvolio.android.pcf.core.models.PCFSku

data class RopisItem(
        val id: String,
        val masterId: String,
        val priority: Int,
        val product_details_link: ProductDetailLink?,
        val sku: PCFSku?,
        val productId: String,
        val purchased_quantity: Int,
        val quantity: Int,
        val type: String,
        val storeId: String?,
        val imageIds: List<String>,
        val imageResources: Map<String, List<PCFImageResource>>?,
        val availableForInStorePickup: Boolean,
        val isReserveItem: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(masterId)
        parcel.writeInt(priority)

        // ProductDetailLink is written inline through its own writeToParcel, not through
        // writeParcelable, so the reader calls ProductDetailLink.CREATOR right after the flag
        // instead of readParcelable.
        if (product_details_link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product_details_link.writeToParcel(parcel, flags)
        }

        // writeParcelable stores the class name itself and handles null, so sku needs no separate
        // flag.
        parcel.writeParcelable(sku, flags)
        parcel.writeString(productId)
        parcel.writeInt(purchased_quantity)
        parcel.writeInt(quantity)
        parcel.writeString(type)
        parcel.writeString(storeId)
        parcel.writeStringList(imageIds)

        if (imageResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a map of "a" with 2 images and "b" with none, the written layout is: flag 1,
            // count 2, "a", 2, image, image, "b", 0.
            parcel.writeInt(imageResources.size)

            imageResources.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value.size)
                it.value.forEach { parcel.writeParcelable(it, flags) }
            }
        }

        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (availableForInStorePickup) 1 else 0)
        parcel.writeInt(if (isReserveItem) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RopisItem> {
        /**
         * The !! reads rely on those fields having been written non-null, which the non-null
         * constructor types ensure on the writing side.
         */
        override fun createFromParcel(parcel: Parcel): RopisItem = RopisItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else ProductDetailLink.CREATOR.createFromParcel(parcel) },
                parcel.readParcelable(RopisItem::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                // presence flag, then entry count, then each key followed by its images
                parcel.readInt()
                        .let {
                            // Flag 0 means imageResources was null, so no count or entries follow
                            // it.
                            if (it == 0) {
                                null
                            } else {
                                (0 until parcel.readInt())
                                        .map {
                                            // The key is read before its image count, matching the
                                            // write order, and the LinkedHashMap keeps the entries
                                            // in the order they were read.
                                            parcel.readString() to (0 until parcel.readInt())
                                                    .map { parcel.readParcelable<PCFImageResource>(RopisItem::class.java.classLoader) }
                                        }
                                        .toMap(LinkedHashMap<String?, List<PCFImageResource?>>()) as Map<String, List<PCFImageResource>>
                            }
                        },
                parcel.readInt() != 0,
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<RopisItem?> = arrayOfNulls(size)
    }
}
