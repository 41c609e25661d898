/*
 * Represents an outfit with its image URL, the products in it, its tags and a mutable position,
 * and makes it Parcelable. Products are written inline as OutFitProduct records behind a presence
 * flag and a count. The Parcel constructor mirrors that layout before it reads tags and position.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class OutFit(
    val id: String?,
    val outfitImageUrl: String?,
    val products: List<OutFitProduct>?,
    val tags: MutableList<String>?,
    var position: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A non-zero flag is followed by the product count and the products.
        if (parcel.readInt() != 0) ArrayList<OutFitProduct>().apply {
            repeat(parcel.readInt()) { add(OutFitProduct.createFromParcel(parcel)) }
        } else null,
        parcel.createStringArrayList(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(outfitImageUrl)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 then 0 and reads back as an empty list, not null, while two
            // products write 1, 2, then two product records.
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(tags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OutFit> {
        override fun createFromParcel(parcel: Parcel): OutFit {
            return OutFit(parcel)
        }

        override fun newArray(size: Int): Array<OutFit?> {
            return arrayOfNulls(size)
        }
    }
}
