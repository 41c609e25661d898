/*
 * Pairs an optional ShopSimilarFilter list with an optional list of ImageBoundItem results and
 * parcels both. Each list goes out as a presence flag, a count and then its elements in place,
 * with filters first. The private constructor must read them in that same order.
 */
package com.torvolio.android.api.shopsimilar

import android.os.Parcel
import android.os.Parcelable

data class ShopSimilarByImage(
        val filters: List<ShopSimilarFilter>?,
        val result: List<ImageBoundItem>?
): Parcelable {

    /**
     * Each ImageBoundItem is read through its own CREATOR, which also consumes its nested product
     * block and RectF, so each item's span in the Parcel varies.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<ShopSimilarFilter>().apply {
                val n = parcel.readInt()
                for (i in 0..<n) add(ShopSimilarFilter.CREATOR.createFromParcel(parcel))
            },
            if (parcel.readInt() == 0) null else ArrayList<ImageBoundItem>().apply {
                val n = parcel.readInt()
                for (i in 0..<n) add(ImageBoundItem.CREATOR.createFromParcel(parcel))
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (filters == null) writeInt(0) else {
            writeInt(1)
            writeInt(filters.size)
            for (filter in filters) filter.writeToParcel(this, flags)
        }
        // result uses the same flag, count and elements layout as filters. An empty list writes 1
        // then 0 and reads back as empty rather than null.
        if (result == null) writeInt(0) else {
            writeInt(1)
            writeInt(result.size)
            for (item in result) item.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShopSimilarByImage> = object : Parcelable.Creator<ShopSimilarByImage> {
            override fun createFromParcel(parcel: Parcel): ShopSimilarByImage = ShopSimilarByImage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopSimilarByImage>(size)
        }
    }
}
