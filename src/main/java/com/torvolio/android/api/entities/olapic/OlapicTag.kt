/*
 * Holds a tag with optional media and outfit lists and moves it through an Android Parcel.
 * writeToParcel and createFromParcel must agree on one field order: the tag string, then for each
 * list a presence flag, a count and the items.
 */
package com.torvolio.android.api.entities.olapic

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.OutFit

data class OlapicTag(
    val tag: String,
    val media: List<OlapicMedia>?,
    val outfits: List<OutFit>?
) : Parcelable {
    /**
     * Numbers items from 1 in list order, with media and outfits counted separately; two media and
     * three outfits get 1,2 and 1,2,3. A null list is skipped.
     */
    fun updatePosition() {
        media?.withIndex()?.forEach {
            it.value.position = it.index + 1
        }
        outfits?.withIndex()?.forEach {
            it.value.position = it.index + 1
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        // A null list writes only the flag 0, so an empty list, written as 1 then 0, stays
        // distinct from null when read back.
        media?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { aMedia ->
                aMedia.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        outfits?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { anOutfit ->
                anOutfit.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OlapicTag> {
        override fun createFromParcel(parcel: Parcel): OlapicTag {
            return OlapicTag(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    ArrayList<OlapicMedia>(it).apply {
                        repeat(it) { add(OlapicMedia.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<OutFit>().apply {
                    repeat(parcel.readInt()) {
                        add(OutFit.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OlapicTag?> {
            return arrayOfNulls(size)
        }
    }
}
