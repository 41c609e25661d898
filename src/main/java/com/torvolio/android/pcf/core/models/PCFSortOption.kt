/*
 * Writes a sort choice to a Parcel as a 1/0 selection flag followed by label, sort and order, and
 * rebuilds it by reading them in that order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.SortOption

data class PCFSortOption(
    override var isSelected: Boolean,
    override val label: String,
    override val sort: String,
    override val order: String
) : SortOption, Parcelable {
    /**
     * All three strings are asserted non-null, so a null string read here throws instead of
     * yielding a null field.
     */
    constructor(source: Parcel) : this(
        source.readInt() != 0,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt((if (isSelected) 1 else 0))
        writeString(label)
        writeString(sort)
        writeString(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFSortOption> = object : Parcelable.Creator<PCFSortOption> {
            override fun createFromParcel(source: Parcel): PCFSortOption = PCFSortOption(source)
            override fun newArray(size: Int): Array<PCFSortOption?> = arrayOfNulls(size)
        }
    }
}
