/*
 * Holds a category's id, name, optional images and optional parent, child and tag string lists,
 * and converts it to and from an Android Parcel. Both directions use the same field order. Images
 * use a 1/0 presence int plus a size. The three string lists rely on Parcel's own string-list
 * encoding.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Category

data class PCFCategory(
        override val id: String,
        override val name: String,
        override val images: List<PCFImageResource>?,
        override val parentCategoryIds: List<String>?,
        override val tags: List<String>?,
        override val subCategoryIds: List<String>?
) : Parcelable, Category<PCFImageResource> {

    companion object CREATOR : Parcelable.Creator<PCFCategory> {
        override fun createFromParcel(parcel: Parcel) = PCFCategory(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                images = parcel.readInt().takeIf { it != 0 }?.let {
                    // Runs only when the presence int is nonzero, so a stored size of 0 gives an
                    // empty list rather than null.
                    val size = parcel.readInt()
                    ArrayList<PCFImageResource>(size).apply {
                        for (i: Int in 0 until size)
                            add(PCFImageResource.CREATOR.createFromParcel(parcel))
                    }
                },
                parentCategoryIds = parcel.createStringArrayList(),
                tags = parcel.createStringArrayList(),
                subCategoryIds = parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<PCFCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        images?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { image ->
                image.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // writeStringList records null itself and createStringArrayList returns null for it, so
        // these lists need no separate marker.
        dest.writeStringList(parentCategoryIds)
        dest.writeStringList(tags)
        dest.writeStringList(subCategoryIds)
    }
}
