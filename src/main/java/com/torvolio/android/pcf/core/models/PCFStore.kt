/*
 * Holds a store's identity, address, description, optional hours and coordinate, and flattens it
 * into a Parcel. createFromParcel reads the fields in exactly the order writeToParcel writes them,
 * and the address and coordinate are written and read inline by their own writeToParcel and
 * CREATOR.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Store

data class PCFStore(
        override val id: String,
        override val name: String,
        override val address: PCFAddress,
        override val description: String,
        override val hours: String?,
        override val coordinate: PCFCoordinate
): Parcelable, Store<PCFAddress, PCFCoordinate> {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        address.writeToParcel(out, flags)
        out.writeString(description)
        // hours may be null; writeString stores null and readString returns it, so this field
        // needs no presence flag.
        out.writeString(hours)
        coordinate.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFStore> = object : Parcelable.Creator<PCFStore> {
            override fun createFromParcel(source: Parcel) = PCFStore(
                    source.readString()!!,
                    source.readString()!!,
                    PCFAddress.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString(),
                    PCFCoordinate.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<PCFStore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
