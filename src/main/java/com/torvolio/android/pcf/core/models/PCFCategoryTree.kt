/*
 * Holds the top-level categories plus a map of categories keyed by string, and carries both
 * through an Android Parcel. Each part is written as a 1/0 presence int, a count, then its
 * entries. Map entries go out as the key string followed by the category, and reading them into a
 * LinkedHashMap keeps the order they were written in.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.CategoryTree

data class PCFCategoryTree(
    override val rootCategories: List<PCFCategory>?,
    override val categoryMap: Map<String, PCFCategory>?
) : Parcelable, CategoryTree<PCFCategory> {

    companion object CREATOR : Parcelable.Creator<PCFCategoryTree> {
        override fun createFromParcel(parcel: Parcel) = PCFCategoryTree(
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<PCFCategory>(size).apply {
                        for (i: Int in 0 until size)
                            add(PCFCategory.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    // Each pass reads a key and then a category, the same order writeToParcel
                    // uses.
                    LinkedHashMap<String, PCFCategory>(size).also {
                        for (i: Int in 0 until size)
                            it[parcel.readString()!!] = PCFCategory.CREATOR.createFromParcel(parcel)
                    }
                }
        )

        override fun newArray(size: Int): Array<PCFCategoryTree?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        rootCategories?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { category ->
                category.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // A category found in both rootCategories and categoryMap is written twice, so it comes
        // back as two separate, equal objects.
        categoryMap?.let { map ->
            dest.writeInt(1)
            dest.writeInt(map.size)
            map.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }
}
