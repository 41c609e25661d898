/*
 * Flattens a product record into an Android Parcel and rebuilds it, so it can travel between
 * components in an Intent or Bundle. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order and the same layout. Nullable scalars and the image map get a
 * leading 0/1 presence int. Lists get an element count before their items.
 */
package com.torvolio.android.api.entities.contentlist

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.core.models.PCFColor
import com.torvolio.android.pcf.core.models.PCFImageResource

import java.io.Serializable

import org.threeten.bp.ZonedDateTime

/**
 * Adding, removing or reordering a property needs matching edits in both writeToParcel and
 * createFromParcel, or every later field is read out of step.
 */
data class ProductsItem(
        val price: Double?,
        val id: String?,
        val name: String?,
        val description: String,
        val productLabel: String?,
        val isAvailableInStoreOnly: Boolean?,
        val isSeePriceInBag: Boolean?,
        val isLaunchProduct: Boolean?,
        val discountedPrice: Double?,
        val vendorCost: Int?,
        val tag: String = "",
        val imageResources: Map<String, List<PCFImageResource>>?,
        val imageIds: List<String>?,
        val colors: List<PCFColor>,
        val masterId: String? = null,
        val promotionDescription: String? = null,
        val launchDate: ZonedDateTime?
) : Parcelable {

    /**
     * Android finds the unparceling factory through the field named CREATOR, so this companion's
     * name must stay.
     */
    companion object CREATOR : Parcelable.Creator<ProductsItem> {
        override fun createFromParcel(parcel: Parcel): ProductsItem {
            // Each read consumes the next value that writeToParcel wrote, so the argument order
            // here mirrors the write order exactly.
            return ProductsItem(
                    price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    id = parcel.readString(),
                    name = parcel.readString(),
                    description = parcel.readString()!!,
                    productLabel = parcel.readString(),
                    isAvailableInStoreOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isSeePriceInBag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isLaunchProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    discountedPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    vendorCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                    tag = parcel.readString()!!,
                    imageResources = if (parcel.readInt() == 0) null else {
                        // For each index, associateBy reads a key, then an item count, then that
                        // many parcelables. If two entries have the same key, the later one wins.
                        val size = parcel.readInt()
                        (0 until size).associateBy({ parcel.readString() }, {
                            (0 until parcel.readInt()).map { parcel.readParcelable<PCFImageResource>(ProductsItem::class.java.classLoader) }
                        })
                    },
                    imageIds = parcel.createStringArrayList(),
                    colors = (0 until parcel.readInt()).map { parcel.readParcelable<PCFColor>(ProductsItem::class.java.classLoader) },
                    masterId = parcel.readString(),
                    promotionDescription = parcel.readString(),
                    launchDate = parcel.readSerializable() as ZonedDateTime?
            )
        }

        /**
         * Needed by the Parcelable.Creator contract for building typed arrays.
         */
        override fun newArray(size: Int): Array<ProductsItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(productLabel)

        // Each Boolean? has three encodings: null writes 0; true writes 1, 1; false writes 1, 0.
        if (isAvailableInStoreOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailableInStoreOnly) 1 else 0)
        }
        if (isSeePriceInBag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSeePriceInBag) 1 else 0)
        }
        if (isLaunchProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLaunchProduct) 1 else 0)
        }
        if (discountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountedPrice)
        }
        if (vendorCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vendorCost)
        }
        parcel.writeString(tag)

        // The layout is a presence flag, the entry count, then for each entry its key, its list
        // size and its items.
        if (imageResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageResources.size)
            for ((key, values) in imageResources) {
                parcel.writeString(key)
                parcel.writeInt(values.size)
                values.forEach { parcel.writeParcelable(it, flags) }
            }
        }

        // writeStringList also accepts a null list, and createStringArrayList turns that back into
        // null.
        parcel.writeStringList(imageIds)
        // colors is non-null, so only a count precedes the items, with no presence flag.
        parcel.writeInt(colors.size)
        colors.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(masterId)
        parcel.writeString(promotionDescription)
        // launchDate goes through Java serialization, which the threeten ZonedDateTime supports,
        // and a null is read back as null.
        parcel.writeSerializable(launchDate as Serializable?)
    }
}
