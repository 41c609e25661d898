/*
 * WishListItem is a wish-list entry that can be passed through an Android Parcel. writeToParcel
 * writes the constructor fields in declaration order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any added, removed or reordered field must change both methods
 * together. Nullable values are written with a leading int flag (0 means null, 1 means a value
 * follows), and booleans are written as ints.
 */
package com.torvolio.android.api.entities.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.bropis.ProductDetailLink
import com.torvolio.android.api.entities.sitevibes.TrendingType
import com.torvolio.android.pcf.core.models.PCFImageResource
import com.torvolio.android.pcf.core.models.PCFSku

data class WishListItem(
        val id: String,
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
        val isReserveItem: Boolean,
        val masterId: String,
        val isSeePriceInBag: Boolean,
        val discountPrice: Double,
        val price: Double,
        val minPrice: Double,
        val maxPrice: Double,
        var isAddedToBag: Boolean,
        var socialProof: String,
        var socialProofTrendingType: TrendingType?
) : Parcelable {
    /**
     * Because ratings is declared in the class body and not in the constructor, it is left out of
     * the parcel, so a copy read back from a parcel has 0f. The data-class equals, hashCode, copy
     * and toString also ignore it.
     */
    var ratings: Float = 0f

    /**
     * The no-argument constructor fills every field with an empty string, zero, false, an empty
     * list or null.
     */
    constructor() : this("", 0, null, null, "", 0, 0, "", null, emptyList(), null, false, false, "",
        false, 0.0, 0.0, 0.0, 0.0, false, "", null)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeInt(priority)

            if (product_details_link == null) writeInt(0)
            else {
                writeInt(1)
                // The link is written without a class header, which is why the reader can call
                // ProductDetailLink.CREATOR directly instead of readParcelable.
                product_details_link.writeToParcel(this, flags)
            }

            // writeParcelable handles null on its own and records the class name, so sku needs no
            // flag and is read back with a class loader.
            writeParcelable(sku, flags)
            writeString(productId)
            writeInt(purchased_quantity)
            writeInt(quantity)
            writeString(type)
            writeString(storeId)
            writeStringList(imageIds)

            // The map layout is flag, entry count, then for each entry its key, its list size and
            // each image. For example, {"a": [r1, r2]} becomes 1, 1, "a", 2, r1, r2.
            if (imageResources == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(imageResources.size)
                for ((key, value) in imageResources) {
                    writeString(key)
                    writeInt(value.size)
                    value.forEach {
                        writeParcelable(it, flags)
                    }
                }
            }

            // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (availableForInStorePickup) 1 else 0)

            writeInt(if (isReserveItem) 1 else 0)
            writeString(masterId)
            writeInt(if (isSeePriceInBag) 1 else 0)

            writeDouble(discountPrice)
            writeDouble(price)
            writeDouble(minPrice)
            writeDouble(maxPrice)

            writeInt(if (isAddedToBag) 1 else 0)

            writeString(socialProof)

            if(socialProofTrendingType == null) writeInt(0)
            else {
                writeInt(1)
                // The enum is stored by its constant name, and the reader calls valueOf, which
                // throws IllegalArgumentException if the name matches no TrendingType constant.
                writeString(socialProofTrendingType!!.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishListItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): WishListItem {
                return with(parcel) {
                    // The arguments are read positionally, so each read must match the write
                    // order. The readString()!! calls expect the non-null strings written above.
                    WishListItem(
                        readString()!!,
                        readInt(),

                        if (readInt() == 0) null
                        else ProductDetailLink.CREATOR.createFromParcel(this),

                        readParcelable<PCFSku>(WishListItem::class.java.classLoader),
                        readString()!!,
                        readInt(),
                        readInt(),
                        readString()!!,
                        readString(),
                        createStringArrayList()!!,

                        if (readInt() == 0) null
                        else {
                            // The map is built with nullable key and element types to match what
                            // readString and readParcelable return. It is then cast to the
                            // declared type.
                            val map = mutableMapOf<String?, List<PCFImageResource?>>()
                            val size = readInt()
                            for (i in 0 until size) {
                                val key = readString()
                                val imageSize = readInt()
                                val imageList = mutableListOf<PCFImageResource?>()
                                for (j in 0 until imageSize) {
                                    imageList += readParcelable<PCFImageResource>(WishListItem::class.java.classLoader)
                                }

                                map[key] = imageList
                            }
                            // The cast is unchecked (hence the suppression above), so the key and
                            // element types are not verified at runtime.
                            map as Map<String, List<PCFImageResource>>
                        },

                        readInt() != 0,

                        readInt() != 0,
                        readString()!!,
                        readInt() != 0,

                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readInt() != 0,
                        readString()!!,
                        if(readInt() == 0) null else TrendingType.valueOf(readString()!!)
                    )
                }
            }

            // newArray returns a null-filled array of the requested size for the Parcelable
            // framework.
            override fun newArray(size: Int): Array<WishListItem?> = arrayOfNulls(size)
        }
    }
}
