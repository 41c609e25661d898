/*
 * Holds a content entry with its nested ContentItem list and moves it through an Android Parcel.
 * Gson fills contentList from the JSON key "items". The Parcel constructor must read fields in the
 * same order that writeToParcel writes them. Each nested item is handled by ContentItem's own
 * writeToParcel and CREATOR.
 */
package com.torvolio.android.api.entities.contentlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentDetail(
    val thumbnail: String?,
    val contentId: String,
    val name: String?,
    @SerializedName("items") val contentList: List<ContentItem>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        thumbnail = parcel.readString(),
        contentId = parcel.readString()!!,
        name = parcel.readString(),
        contentList = if (parcel.readInt() == 0) {
            null
        } else {
            (0 until parcel.readInt()).map {
                ContentItem.CREATOR.createFromParcel(parcel)
            }.toMutableList()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(contentId)
        parcel.writeString(name)
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            // For two items this writes 1, then 2, then each item's fields in turn.
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)

            contentList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentDetail> {
        override fun createFromParcel(parcel: Parcel): ContentDetail {
            return ContentDetail(parcel)
        }

        override fun newArray(size: Int): Array<ContentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
