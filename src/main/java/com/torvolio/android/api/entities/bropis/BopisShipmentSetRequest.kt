/*
 * Holds an optional name, address and phone for a shipment set request and moves them through
 * Android Parcels. Every field may be null; writeToParcel writes the eight strings in a fixed
 * order and CREATOR reads them back by position, so both lists must change together.
 */
package com.torvolio.android.api.entities.bropis

import android.os.Parcel
import android.os.Parcelable

data class BopisShipmentSetRequest  (
        val firstName:String?,
        val lastName: String?,
        val address1:String?,
        val city: String?,
        val state: String?,
        val country:String?,
        val zip:String?,
        val phone:String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BopisShipmentSetRequest> {
            // Arguments are read in constructor order, which must match the write order below; no
            // null checks are needed because every field is nullable.
            override fun createFromParcel(parcel: Parcel) =  BopisShipmentSetRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array< BopisShipmentSetRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(address1)
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        out.writeString(zip)
        out.writeString(phone)
    }

}
