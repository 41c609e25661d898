package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Filter
import com.torvolio.android.pcf.core.models.PCFFilterEntry

/**
 * The `TorvolioFilter` class represents a filter that is provided for the user to refine their
 * search.
 *
 * @property id The system ID for the filter.
 * @property name The name of the filter.
 * @property isMultiSelect A Boolean value indicating if multiple selections can be selected.
 * @property entries The set of filter entries that can be selected by the user.
 */
data class TorvolioFilter(

        override val entries: List<PCFFilterEntry>?,
        override val id: String,
        override val name: String,
        override val isMultiSelect: Boolean) : Parcelable, Filter<PCFFilterEntry> {

    companion object CREATOR : Parcelable.Creator<TorvolioFilter> {

        /**
         * The entries block comes first, so its flag and count must be consumed before id and name
         * can be read.
         */
        override fun createFromParcel(parcel: Parcel): TorvolioFilter {
            // A leading 0 marks a null list; otherwise the entry count and the entries follow.
            val entries = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // A count of 0 gives an empty list, which stays distinct from the null written as
                // a lone 0.
                ArrayList<PCFFilterEntry>(count).apply {
                    for (i in 0 until count) {
                        // Entries are read with this class's loader, so each concrete entry class
                        // must be visible to it.
                        add(parcel.readParcelable(TorvolioFilter::class.java.classLoader))
                    }
                }
            }
            return TorvolioFilter(
                entries = entries,
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                isMultiSelect = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TorvolioFilter?> {
            return arrayOfNulls(size)
        }
    }

    // ------------------------------------------------------------------------
    // Parcelable Methods
    // ------------------------------------------------------------------------

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must mirror createFromParcel: null flag, count and entries, then id, name and isMultiSelect.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        if (entries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The reader needs the count to know how many parcelables to read before id.
            out.writeInt(entries.count())
            entries.forEach { out.writeParcelable(it, flags) }
        }
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isMultiSelect) 1 else 0)
    }
}
