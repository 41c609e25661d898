/*
 * Describes one release content entry, its position and ids plus optional thumbnail data, and
 * copies it through an Android Parcel. The parcel carries no field names, so the order in
 * writeToParcel must match the read order in createFromParcel exactly.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.contentlist.Dimensions

data class Content(
    val position: String,
    val contentId: String,
    val raffleId: String,
    val thumbnailType: String?,
    val thumbnailUrl: List<String>?,
    val thumbnail: String?,
    val thumbnailCaption: String?,
    val thumbnailDimensions: Dimensions?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(position)
        parcel.writeString(contentId)
        parcel.writeString(raffleId)
        parcel.writeString(thumbnailType)
        // writeStringList keeps null apart from an empty list, and createStringArrayList returns
        // null for it.
        parcel.writeStringList(thumbnailUrl)
        parcel.writeString(thumbnail)
        parcel.writeString(thumbnailCaption)
        // Writes 1 or 0 before the dimensions so the reader knows whether Dimensions data follows;
        // for null, nothing else is written.
        parcel.writeInt(thumbnailDimensions?.let { 1 } ?: 0)
        thumbnailDimensions?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Dimensions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
