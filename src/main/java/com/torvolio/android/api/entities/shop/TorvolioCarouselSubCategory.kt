/*
 * Makes a carousel subcategory tile Parcelable as four strings: id, title, image and url.
 * createFromParcel reads them in the order writeToParcel writes them, so reordering either side
 * alone mixes up the fields.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

data class TorvolioCarouselSubCategory(
        val id: String,
        val title: String?,
        val image: String?,
        val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TorvolioCarouselSubCategory> {
            override fun createFromParcel(parcel: Parcel): TorvolioCarouselSubCategory = with(parcel) {
                TorvolioCarouselSubCategory(
                        id = readString(),
                        title = readString(),
                        image = readString(),
                        url = readString()
                )
            }

            override fun newArray(size: Int): Array<TorvolioCarouselSubCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // No null flags are written, because writeString encodes null itself and title, image
            // and url come back as null.
            writeString(id)
            writeString(title)
            writeString(image)
            writeString(url)
        }
    }
}
