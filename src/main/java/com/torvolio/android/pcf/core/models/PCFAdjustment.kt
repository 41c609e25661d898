/*
 * Makes an adjustment record implementing Adjustment parcelable. writeToParcel writes description,
 * amount, code, type and id in that order, and CREATOR reads them back in the same order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Adjustment

data class PCFAdjustment(
    override val description: String?,
    override val amount: Double,
    override val code: String,
    override val type: String,
    override val id: String?
) :
    Parcelable, Adjustment {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeDouble(amount)
        out.writeString(code)
        out.writeString(type)
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PCFAdjustment> {
            // Code and type are read with !!, so a null in either slot throws, while description
            // and id may come back null.
            override fun createFromParcel(parcel: Parcel) = PCFAdjustment(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<PCFAdjustment>(size)
        }
    }


}
