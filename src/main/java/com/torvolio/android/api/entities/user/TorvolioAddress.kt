/*
 * TorvolioAddress is a postal address that implements Address, adds validation flags and optional
 * suggested alternatives, and can go through an Android Parcel. Two helpers build display lines.
 * writeToParcel writes the fields in constructor order. A leading presence int marks the nullable
 * save flag and the nullable suggestion list. CREATOR reads the identical sequence and calls
 * itself again for each suggested address.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Address

data class TorvolioAddress(override val address1: String,
                          override val address2: String?,
                          override val city: String,
                          override val country: String,
                          override val firstName: String?,
                          override var id: String,
                          override val isPrimary: Boolean,
                          override val lastName: String?,
                          override val phone: String?,
                          override val state: String,
                          override val zip: String,
                          override val save: Boolean?,
                          val isValid: Boolean,
                          val isValidForCheckout: Boolean = false,
                          val suggestedAddresses: List<TorvolioAddress>?)
    : Parcelable, Address {

    /**
     * This returns address1 followed by a comma, with address2 inserted before the comma when
     * present. For example, "A" and "B" give "A B,", while a null address2 gives "A,".
     */
    fun prettyFormatAddress1(): String {
        return address1 + if (address2 != null) " $address2," else ","
    }

    /**
     * This is the second display line: city, a comma, the state, then the zip. For example, "C",
     * "S" and "Z" give "C, S Z".
     */
    fun prettyFormatAddress2(): String {
        return "$city, $state $zip"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioAddress> = object : Parcelable.Creator<TorvolioAddress> {
            // Arguments are read by position, in the exact order writeToParcel writes them. For
            // save, 0 means null, and any other value is followed by a second int holding the
            // flag. The suggestion list likewise starts with a presence int, then a count.
            override fun createFromParcel(source: Parcel): TorvolioAddress = TorvolioAddress(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    if (source.readInt() != 0) {
                        val suggestedAddresses = mutableListOf<TorvolioAddress>()
                        val addressSize = source.readInt()
                        for (i in 0 until addressSize) {
                            // Each suggestion is decoded by this same creator, so suggestions
                            // nested inside suggestions are rebuilt as well.
                            suggestedAddresses.add(TorvolioAddress.CREATOR.createFromParcel(source))
                        }
                        suggestedAddresses
                    } else {
                        null
                    }
            )

            override fun newArray(size: Int): Array<TorvolioAddress?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(firstName)
        dest.writeString(id)
        dest.writeInt(if (isPrimary == true) 1 else 0)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeString(state)
        dest.writeString(zip)
        // 0 marks null. Otherwise a 1 is written, then the value, so a false save stays distinct
        // from a missing one.
        if (save == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (save) 1 else 0)
        }
        dest.writeInt(if (isValid) 1 else 0)
        dest.writeInt(if (isValidForCheckout) 1 else 0)
        // The list uses the same presence marker, then its size, then each address written inline,
        // which matches the read in CREATOR.
        if (suggestedAddresses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(suggestedAddresses.size)
            for (address in suggestedAddresses) {
                address.writeToParcel(dest, flags)
            }
        }
    }
}
