/*
 * Holds one content element, which can carry products and dimensions, and writes it to and
 * rebuilds it from a Parcel. writeToParcel and the Parcel constructor share one field order, so
 * adding or moving a field means changing both. Nested ProductsItem and Dimensions values go
 * through their own writeToParcel and CREATOR.
 */
package com.torvolio.android.api.entities.contentlist

import android.os.Parcel
import android.os.Parcelable

data class ContentItem(
    val name: String?,
    val type: String?,
    val products: List<ProductsItem>?,
    val url: Any? = null,
    val caption: String?,
    val dimensions: Dimensions?,
    val altText: String?,
    val body: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            (0 until parcel.readInt()).map {
                ProductsItem.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readValue(ContentItem::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            Dimensions.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)

        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)

            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeValue(url)
        parcel.writeString(caption)

        if (dimensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dimensions.writeToParcel(parcel, flags)
        }

        parcel.writeString(altText)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            return ContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
