/*
 * Holds one wish list with its items and timestamps, and turns it into and back from an Android
 * Parcel. writeToParcel and CREATOR must use the same field order: id, name, the two flags, type,
 * link, item count and items, then both dates. Each item is written and read by WishListItem's own
 * parcel code.
 */
package com.torvolio.android.api.entities.wishlist

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

data class WishList (

        val id: String,
        val name: String,
        val isPublic: Boolean,
        val isDefault: Boolean,
        val type: String,
        val link: String?,

        val products: List<WishListItem>,
        val creationDate: ZonedDateTime,
        val lastModified: ZonedDateTime

) : Parcelable {

    /**
     * Empty list with blank strings, no link and both dates set to now.
     */
    constructor() : this("", "", false, false, "", null, listOf(), ZonedDateTime.now(), ZonedDateTime.now())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishList> = object : Parcelable.Creator<WishList> {
            override fun createFromParcel(parcel: Parcel): WishList {
                // Reads in exactly the order writeToParcel writes, and the !! reads throw if id,
                // name or type came back null.
                return WishList(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        (parcel.readInt() != 0),
                        (parcel.readInt() != 0),
                        parcel.readString()!!,
                        parcel.readString(),
                        // products are stored as a count followed by each item's own parcel data
                        run {
                            val count = parcel.readInt()
                            ArrayList<WishListItem>(count).apply {
                                // Each item must read exactly what it wrote, or every later field
                                // is read from the wrong place.
                                repeat(count) { add(WishListItem.CREATOR.createFromParcel(parcel)) }
                            }
                        },
                        parcel.readSerializable() as ZonedDateTime,
                        parcel.readSerializable() as ZonedDateTime
                )
            }

            override fun newArray(size: Int): Array<WishList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Flags go out as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt((if (isPublic) 1 else 0))
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(type)
        out.writeString(link)
        // The count goes first so the reader knows how many items follow, and zero gives an empty
        // list.
        out.writeInt(products.size)
        for (item in products) {
            item.writeToParcel(out, flags)
        }
        // Dates go out as Serializable objects, and the reader casts them back to ZonedDateTime.
        out.writeSerializable(creationDate as Serializable)
        out.writeSerializable(lastModified as Serializable)
    }
}
