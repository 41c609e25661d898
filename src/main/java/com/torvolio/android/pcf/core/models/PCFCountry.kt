/*
 * Holds a country's id and name as a Country and flattens them into a Parcel as two strings; the
 * parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Country

data class PCFCountry (
    override val id: String,
    override val name: String
) : Country, Parcelable {

    /**
     * -Parcelable
     * */

    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Id is written before name, which matches the order the constructor reads them.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PCFCountry> {
        override fun createFromParcel(parcel: Parcel) = PCFCountry(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PCFCountry>(size)
    }
}
