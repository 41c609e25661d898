/*
 * An error code and message, usable as an Error, that can cross a Parcel; writeToParcel puts the
 * int code before the message string, and the parcel constructor reads them back in that order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Error

data class PCFError (
    override val code: Int,
    override val message: String
) : Error, Parcelable {

    /**
     * - Parcelable
     * */

    constructor(parcel: Parcel) : this(
        code = parcel.readInt(),
        message = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Keep this order, since the constructor reads the int first.
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<PCFError> {
        override fun createFromParcel(parcel: Parcel) = PCFError(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PCFError>(size)
    }
}
