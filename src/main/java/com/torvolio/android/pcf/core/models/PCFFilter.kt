/*
 * A named filter with an optional list of entries and a multi-select flag, made Parcelable:
 * writeToParcel writes id, name, entries and the flag, each entry through its own writeToParcel,
 * and the parcel constructor reads them back in that order through PCFFilterEntry.CREATOR.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Filter

data class PCFFilter (
    override val id: String,
    override val name: String,
    override val entries: List<PCFFilterEntry>?,
    override val isMultiSelect: Boolean
) : Filter<PCFFilterEntry>, Parcelable {

    /**
     * Parcelable
     */

    constructor(parcel: Parcel): this (
        id = parcel.readString(),
        name = parcel.readString(),
        entries = parcel.readInt().let {
            // A 0 marks a null list, which is kept apart from an empty one; an empty list is
            // written as 1 and then a count of 0.
            if (it == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<PCFFilterEntry>(count).apply {
                    repeat(count) { this.add(PCFFilterEntry.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        isMultiSelect = (parcel.readInt() != 0)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)

        // Two entries are written as 1, 2, then each entry's own fields.
        entries?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { entry -> entry.writeToParcel(parcel, i) }
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (isMultiSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PCFFilter> {
        override fun createFromParcel(parcel: Parcel): PCFFilter = PCFFilter(parcel)
        override fun newArray(size: Int): Array<PCFFilter?> = arrayOfNulls(size)
    }
}
