/*
 * Makes a category node Parcelable, including its images, id lists and a nested tree of child
 * categories. Fields are written and read back in constructor order. Each nullable object list
 * gets a 0/1 flag, while strings and string lists rely on Parcel's own null handling. Child
 * categories go through this same CREATOR and writeToParcel, so a whole subtree is flattened
 * depth-first into one parcel.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Category
import com.torvolio.android.pcf.core.models.PCFImageResource

data class TorvolioCategory(
        override val id: String,
        override val images: List<PCFImageResource>?,
        override var name: String,
        override val parentCategoryIds: List<String>?,
        override val subCategoryIds: List<String>?,
        override val tags: List<String>?,
        val subCategories: List<TorvolioCategory>?
) : Parcelable, Category<PCFImageResource> {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioCategory> = object : Parcelable.Creator<TorvolioCategory> {
            override fun createFromParcel(parcel: Parcel): TorvolioCategory = with(parcel) {
                val id = readString()
                val images = if (readInt() == 0) null else {
                    val size: Int = readInt()
                    ArrayList<PCFImageResource>(size).apply {
                        // readParcelable needs this class's loader to resolve the concrete image
                        // class that writeParcelable recorded for each image.
                        for (i in 0 until size) add(readParcelable(TorvolioCategory::class.java.classLoader))
                    }
                }
                val name = readString()
                // createStringArrayList returns null when writeStringList was given null, so these
                // three lists keep their nullness without a flag.
                val parentCategoryIds = createStringArrayList()
                val subCategoryIds = createStringArrayList()
                val tags = createStringArrayList()
                val subCategories = if (readInt() == 0) null else {
                    val size: Int = readInt()
                    ArrayList<TorvolioCategory>(size).apply {
                        // Inside apply, `this` is the ArrayList, so this@with names the parcel;
                        // each child reads all of its own fields before the next child starts.
                        for (i in 0 until size) add(TorvolioCategory.CREATOR.createFromParcel(this@with))
                    }
                }

                TorvolioCategory(
                        id,
                        images,
                        name,
                        parentCategoryIds,
                        subCategoryIds,
                        tags,
                        subCategories
                )
            }

            override fun newArray(size: Int): Array<TorvolioCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            if (images == null) writeInt(0) else {
                writeInt(1)
                writeInt(images.size)
                for (item in images) writeParcelable(item, flags)
            }
            writeString(name)
            writeStringList(parentCategoryIds)
            writeStringList(subCategoryIds)
            writeStringList(tags)
            if (subCategories == null) writeInt(0) else {
                writeInt(1)
                writeInt(subCategories.size)
                // Recursion stops at categories whose subCategories is null or empty. For example,
                // a root with one leaf child writes the root's fields, then 1 and 1, then the
                // leaf's fields ending in 0.
                for (item in subCategories) item.writeToParcel(this, flags)
            }
        }
    }
}
