/*
 * Carries a wishlist's id, name, item count and optional image list, and round-trips it through a
 * Parcel. The image list is encoded as a presence flag, then a count, then each image inline, and
 * createFromParcel rebuilds it in that same order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Wishlist

data class PCFWishlist(
        override val id: String,
        override val name: String,
        override val itemsCount: Int,
        override val images: List<PCFImageResource>?
) : Parcelable, Wishlist<PCFImageResource> {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(itemsCount)
        // For two images the parcel holds 1, 2, then both images. An empty list writes 1, 0 and
        // reads back as an empty list rather than null.
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            for (i in images) {
                i.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFWishlist> = object : Parcelable.Creator<PCFWishlist> {
            override fun createFromParcel(source: Parcel) = PCFWishlist(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    when (source.readInt()) {
                        0 -> null
                        else -> {
                            val count = source.readInt()
                            // The list is preallocated to count, and PCFImageResource.CREATOR
                            // reads each image from the current parcel position.
                            ArrayList<PCFImageResource>(count).apply {
                                for (i in 0 until count) {
                                    this += PCFImageResource.CREATOR.createFromParcel(source)
                                }
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<PCFWishlist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
