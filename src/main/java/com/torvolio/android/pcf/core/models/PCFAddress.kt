/*
 * Lets an address record that implements Address be flattened into and rebuilt from an Android
 * Parcel. writeToParcel writes the fields in a fixed order and CREATOR reads them back in that
 * same order, so the two must change together. Booleans are written as ints, and the nullable save
 * flag gets an extra presence int.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Address

data class PCFAddress(
    override val isPrimary: Boolean,
    override val id: String,
    override val firstName: String?,
    override val lastName: String?,
    override val address1: String,
    override val address2: String?,
    override val city: String,
    override val state: String,
    override val country: String,
    override val zip: String,
    override val phone: String?,
    override val save: Boolean?,
) :
    Parcelable, Address {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format: each write must line up with the matching read in
     * createFromParcel, or every later field is read from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isPrimary) 1 else 0)
        out.writeString(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(address1)
        out.writeString(address2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        out.writeString(zip)
        out.writeString(phone)
        // A nullable Boolean takes a presence int and then the value, so null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (save == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (save) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PCFAddress> {
            // Fields typed non-null are read with !!, so a null string in one of those slots
            // throws here.
            override fun createFromParcel(parcel: Parcel) = PCFAddress(
                (parcel.readInt() != 0),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PCFAddress>(size)
        }
    }


}
