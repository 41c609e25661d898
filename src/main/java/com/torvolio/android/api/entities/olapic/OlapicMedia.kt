/*
 * Describes one media item with optional recommended products and images plus a mutable position,
 * and serializes it to a Parcel field by field. Each nullable nested value is written behind an
 * int marker, 0 for null and 1 for present. The product list also carries its size, so the reader
 * knows how many nested records follow. The CREATOR reads in exactly the written order and hands
 * nested records to the creators of OlapicRecommendedProducts and OlapicImages.
 */
package com.torvolio.android.api.entities.olapic

import android.os.Parcel
import android.os.Parcelable

data class OlapicMedia(val id: String, val caption: String?,
                       val recommendedProducts: List<OlapicRecommendedProducts>?, val username: String?,
                       val images: OlapicImages?, var position:Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(caption)
        if (recommendedProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader can loop. For example, two products
            // write 1, then 2, then each product's fields in turn.
            out.writeInt(recommendedProducts.size)
            for (rp: OlapicRecommendedProducts in recommendedProducts) {
                rp.writeToParcel(out, flags)
            }
        }
        out.writeString(username)
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            images.writeToParcel(out, flags)
        }
        out.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlapicMedia> {
            override fun createFromParcel(source: Parcel): OlapicMedia {
                return OlapicMedia(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // The list is presized from the stored count, and a present but empty list
                        // reads back as an empty list, not null.
                        val recommendedSize = source.readInt()
                        val recommendedProducts: ArrayList<OlapicRecommendedProducts> = ArrayList(recommendedSize)
                        for (i in 0 until recommendedSize) {
                            recommendedProducts.add(OlapicRecommendedProducts.CREATOR.createFromParcel(source))
                        }
                        recommendedProducts
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        OlapicImages.CREATOR.createFromParcel(source)
                    },
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<OlapicMedia?> {
                return arrayOfNulls(size)
            }
        }
    }
}
