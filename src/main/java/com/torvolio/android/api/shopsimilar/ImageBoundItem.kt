/*
 * Holds a box's four Double edges, an optional product list, three optional text labels, a RectF
 * and a color int, and flattens them into an Android Parcel and back. Parcel stores no field
 * names, so writeToParcel and the private Parcel constructor must visit the fields in the same
 * order. Android calls CREATOR to rebuild instances from a Parcel. Because rect and color are var,
 * they can change after construction.
 */
package com.torvolio.android.api.shopsimilar

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct

data class ImageBoundItem(
        val bottom: Double,
        val left: Double,
        val products: List<TorvolioShortProduct>?,
        val right: Double,
        val top: Double,
        val catalog: String?,
        val category: String?,
        val gender: String?,
        var rect: RectF,
        var color: Int): Parcelable {

    /**
     * Reads each field in the order writeToParcel wrote it. The whole product block must be read
     * before right and top, which come after it.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else ArrayList<TorvolioShortProduct>().apply {
                // This runs only when the presence flag read just before it was nonzero, and n is
                // the count written next. For example, flag 1 and count 2 read two products in
                // place. Flag 0 gives null, and an empty list comes back as an empty list.
                val n = parcel.readInt()
                for (i in 0..<n) add(TorvolioShortProduct.CREATOR.createFromParcel(parcel))
            },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<RectF?>(ImageBoundItem::class.java.classLoader)!!,
            parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(bottom)
        writeDouble(left)
        // A null list writes a single 0. Otherwise the method writes 1, then the size, then each
        // product inline.
        if (products == null) writeInt(0) else {
            writeInt(1)
            writeInt(products.size)
            for (product in products) product.writeToParcel(this, flags)
        }
        writeDouble(right)
        writeDouble(top)
        writeString(catalog)
        writeString(category)
        writeString(gender)
        // The constructor reads this back with this class's loader and asserts that it is not
        // null.
        writeParcelable(rect, flags)
        writeInt(color)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageBoundItem> = object : Parcelable.Creator<ImageBoundItem> {
            override fun createFromParcel(parcel: Parcel): ImageBoundItem = ImageBoundItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ImageBoundItem>(size)
        }
    }
}
