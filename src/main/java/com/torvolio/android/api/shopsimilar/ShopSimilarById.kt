/*
 * Pairs an optional list of ShopSimilarFilter with an optional list of TorvolioShortProduct and
 * parcels both. Each list is written as a presence flag, then a count, then its elements inline,
 * with filters first. The private constructor reads that same sequence, so the two blocks cannot
 * be reordered on one side only.
 */
package com.torvolio.android.api.shopsimilar

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct

data class ShopSimilarById(
        val filters: List<ShopSimilarFilter>?,
        val products: List<TorvolioShortProduct>?
): Parcelable {

    /**
     * The second flag lines up only after every filter element has been consumed. For example,
     * flag 1, count 1, one filter, then 0 gives null products.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<ShopSimilarFilter>().apply {
                val n = parcel.readInt()
                for (i in 0..<n) add(ShopSimilarFilter.CREATOR.createFromParcel(parcel))
            },
            if (parcel.readInt() == 0) null else ArrayList<TorvolioShortProduct>().apply {
                val n = parcel.readInt()
                for (i in 0..<n) add(TorvolioShortProduct.CREATOR.createFromParcel(parcel))
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Null and empty differ here: null writes 0, while an empty list writes 1 and then a count
        // of 0.
        if (filters == null) writeInt(0) else {
            writeInt(1)
            writeInt(filters.size)
            for (filter in filters) filter.writeToParcel(this, flags)
        }
        if (products == null) writeInt(0) else {
            writeInt(1)
            writeInt(products.size)
            for (product in products) product.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShopSimilarById> = object : Parcelable.Creator<ShopSimilarById> {
            override fun createFromParcel(parcel: Parcel): ShopSimilarById = ShopSimilarById(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopSimilarById>(size)
        }
    }
}
