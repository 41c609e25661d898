/*
 * Sends a product summary across Android Parcel boundaries: writeToParcel writes each field in a
 * fixed order, and the secondary constructor reads them back in exactly that order. CREATOR passes
 * that constructor to the framework. Changing the order or framing of any field on one side
 * without the other shifts every later read.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.ShortProduct

data class PCFShortProduct(
    override val id: String,
    override val name: String,
    override val price: Double,
    override val discountedPrice: Double,
    override val description: String,
    override val imageResources: Map<String, List<PCFImageResource>>?,
    override val imageIds: List<String>,
    override val categoryIds: List<String>?,
    override val wishlistIds: List<String>?,
    val brand: String?
) : ShortProduct<PCFImageResource>, Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readDouble(),
        source.readDouble(),
        source.readString()!!,
        if (source.readInt() == 0) null else source.let {
            val size = it.readInt()
            // LinkedHashMap keeps the entries in the order they were written, which is the source
            // map's iteration order.
            val imageResources = LinkedHashMap<String, List<PCFImageResource>>(size)
            for (i in 0 until size) {
                val key = it.readString()!!
                val valuesSize = it.readInt()
                val values = ArrayList<PCFImageResource>(valuesSize)
                for (j in 0 until valuesSize) {
                    // Each resource reads its own bytes through PCFImageResource's CREATOR, so
                    // that class's write and read must consume the same bytes or every later field
                    // here is misread.
                    values.add(PCFImageResource.CREATOR.createFromParcel(it))
                }
                imageResources[key] = values
            }
            imageResources
        },
        source.createStringArrayList()!!,
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(name)
        writeDouble(price)
        writeDouble(discountedPrice)
        writeString(description)

        // Frames the map as a 1/0 presence flag, then the entry count, then for each entry the
        // key, the list length and each resource, mirroring the constructor's loops.
        imageResources?.let { imageResources ->
            writeInt(1)
            writeInt(imageResources.size)
            imageResources.forEach { imageId, resources ->
                writeString(imageId)
                writeInt(resources.size)
                resources.forEach { resource ->
                    resource.writeToParcel(this, flags)
                }
            }
        } ?: writeInt(0)

        // writeStringList writes a length of -1 for a null list, and createStringArrayList reads
        // that back as null.
        writeStringList(imageIds)
        writeStringList(categoryIds)
        writeStringList(wishlistIds)
        writeString(brand)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFShortProduct> = object : Parcelable.Creator<PCFShortProduct> {
            override fun createFromParcel(source: Parcel): PCFShortProduct = PCFShortProduct(source)
            override fun newArray(size: Int): Array<PCFShortProduct?> = arrayOfNulls(size)
        }
    }
}
