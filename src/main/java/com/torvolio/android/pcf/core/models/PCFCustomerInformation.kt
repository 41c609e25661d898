/*
 * Wraps a customer's email address as CustomerInformation and carries it through a Parcel as a
 * single string, written by writeToParcel and read back by the parcel constructor through CREATOR.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.CustomerInformation

data class PCFCustomerInformation (
    override val email: String
) : CustomerInformation, Parcelable {

    /**
     * Parcelable
     */

    constructor(parcel: Parcel): this(
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor reads this back with !!, which throws if the string read is null.
        parcel.writeString(email)
    }

    companion object CREATOR: Parcelable.Creator<PCFCustomerInformation> {
        override fun createFromParcel(parcel: Parcel): PCFCustomerInformation =
            PCFCustomerInformation(parcel)

        override fun newArray(size: Int): Array<PCFCustomerInformation?> = arrayOfNulls(size)
    }
}
