/*
 * Flattens a product, with its SKUs, image resources grouped under string keys, ID lists,
 * personalization options and review data, into an Android Parcel and rebuilds it. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable
 * nested collection is written as a 0/1 presence flag, then a size, then each element through that
 * element's own writeToParcel. The reader consumes the flag, then the size, then that many
 * elements, and each nested type decides its own parcel layout.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Product

data class PCFProduct(
    override val id: String,
    override val name: String,
    override val description: String?,
    override val price: Double,
    override val discountedPrice: Double,
    override val skus: List<PCFSku>?,
    override val imageResources: Map<String, List<PCFImageResource>>?,
    override val imageIds: List<String>,
    override val categoryIds: List<String>?,
    override val wishlistIds: List<String>?,
    override val personalizationOptions: List<PCFPersonalizationOption>?,
    override val userReviews: PCFUserReview?,
    override val userImageIds: List<String>?,
    override val tags: List<String>?
) : Product<PCFSku, PCFPersonalizationOption, PCFUserReview, PCFImageResource>, Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(description)
            writeDouble(price)
            writeDouble(discountedPrice)
            // Flag 0 means null and flag 1 is followed by a count, so an empty list writes 1 then
            // 0 and reads back as an empty list rather than null.
            if (skus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(skus.size)
                skus.forEach { it.writeToParcel(out, flags) }
            }
            if (imageResources == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(imageResources.size)
                // Each map entry is written as its key, the number of images, then each image; for
                // example, a key with two images writes the string, 2, image, image.
                imageResources.forEach {
                    writeString(it.key)
                    writeInt(it.value.size)
                    it.value.forEach { imageResource -> imageResource.writeToParcel(out, flags) }
                }
            }
            // writeStringList handles null itself, so these lists need no separate flag, and
            // createStringArrayList on the reading side gives back null for them.
            writeStringList(imageIds)
            writeStringList(categoryIds)
            writeStringList(wishlistIds)
            if (personalizationOptions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(personalizationOptions.size)
                personalizationOptions.forEach { it.writeToParcel(out, flags) }
            }
            // The review is a single object, so its flag is followed directly by its data with no
            // count.
            if (userReviews == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userReviews.writeToParcel(out, flags)
            }
            writeStringList(userImageIds)
            writeStringList(tags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PCFProduct> {
        override fun createFromParcel(parcel: Parcel): PCFProduct {
            with(parcel) {
                return PCFProduct(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readDouble(),
                    readDouble(),
                    if (readInt() == 0) null else (0 until readInt()).map {
                        PCFSku.CREATOR.createFromParcel(this)
                    },
                    if (readInt() == 0) null else (0 until readInt()).associate {
                        // Reads the key, then the image count, then that many images, mirroring
                        // the writer's loop over entries.
                        readString() to (0 until readInt()).map {
                            PCFImageResource.CREATOR.createFromParcel(this)
                        }
                    },
                    createStringArrayList(),
                    createStringArrayList(),
                    createStringArrayList(),
                    if (readInt() == 0) null else (0 until readInt()).map {
                        PCFPersonalizationOption.CREATOR.createFromParcel(this)
                    },
                    if (readInt() == 0) null else PCFUserReview.CREATOR.createFromParcel(this),
                    createStringArrayList(),
                    createStringArrayList()
                )
            }
        }

        /**
         * Used by the framework to create typed arrays of products.
         */
        override fun newArray(size: Int): Array<PCFProduct?> = arrayOfNulls(size)
    }
}
