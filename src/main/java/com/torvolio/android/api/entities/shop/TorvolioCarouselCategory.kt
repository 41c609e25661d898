/*
 * Makes a carousel category, a nullable title plus a nullable list of subcategory tiles,
 * Parcelable. writeToParcel and createFromParcel mirror each other: title first, then a presence
 * flag, then the tile count and each tile in its own parcel form.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

data class TorvolioCarouselCategory(
        val title: String?,
        val subcategoryTiles: List<TorvolioCarouselSubCategory>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioCarouselCategory> = object : Parcelable.Creator<TorvolioCarouselCategory> {
            override fun createFromParcel(input: Parcel): TorvolioCarouselCategory {
                val title = input.readString()
                // A 0 flag means the list was null, and otherwise the count follows, so both null
                // (title, 0) and a two-tile list (title, 1, 2, tile, tile) round-trip.
                val subcategoryTiles = if (input.readInt() == 0) null else {
                    val size = input.readInt()
                    ArrayList<TorvolioCarouselSubCategory>(size).apply {
                        // Tiles are read through the subcategory's CREATOR because writeToParcel
                        // writes them with the tile's own writeToParcel, without class names.
                        for (i in 0 until size) add(TorvolioCarouselSubCategory.CREATOR.createFromParcel(input))
                    }
                }
                return TorvolioCarouselCategory(
                        title,
                        subcategoryTiles
                )
            }

            override fun newArray(size: Int): Array<TorvolioCarouselCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (subcategoryTiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subcategoryTiles.size)
            for (item in subcategoryTiles) item.writeToParcel(out, flags)
        }
    }
}
