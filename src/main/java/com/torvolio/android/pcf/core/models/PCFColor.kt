/*
 * Holds a color option with an id, label, optional hex string and optional image pattern, and
 * writes and reads it through an Android Parcel in that order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Color

data class PCFColor(
        override val id: String,
        override val label: String,
        override val hex: String?,
        override val imagePattern: PCFImageResource?
) : Parcelable, Color<PCFImageResource> {

    companion object CREATOR : Parcelable.Creator<PCFColor> {
        override fun createFromParcel(parcel: Parcel) = PCFColor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    PCFImageResource.CREATOR.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int): Array<PCFColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(hex)
        // The pattern is preceded by 1 when present, and a null pattern writes a lone 0. hex needs
        // no marker because writeString and readString already carry null.
        imagePattern?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

}
