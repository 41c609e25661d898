/*
 * A filter entry with selection state, value, label, quantity, an optional hex string and an
 * optional image pattern, made Parcelable; the parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.FilterEntry

data class PCFFilterEntry (
    override var isSelected: Boolean,
    override val value: String,
    override val label: String,
    override val quantity: Int,
    override val hex: String?,
    override val imagePattern: PCFImageResource?
) : FilterEntry<PCFImageResource>, Parcelable {

    /**
     * Parcelable
     */

    constructor(parcel: Parcel) : this(
        isSelected = (parcel.readInt() != 0),
        value = parcel.readString(),
        label = parcel.readString(),
        quantity = parcel.readInt(),
        hex = parcel.readString(),
        imagePattern = parcel.readInt().let { if (it == 0) null else PCFImageResource.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeInt(quantity)
        parcel.writeString(hex)

        // A 0 on its own marks a null pattern; otherwise 1 comes before the resource's own fields,
        // which PCFImageResource.CREATOR must read back.
        imagePattern?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, i)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PCFFilterEntry> {
        override fun createFromParcel(parcel: Parcel): PCFFilterEntry = PCFFilterEntry(parcel)
        override fun newArray(size: Int): Array<PCFFilterEntry?> = arrayOfNulls(size)
    }
}
