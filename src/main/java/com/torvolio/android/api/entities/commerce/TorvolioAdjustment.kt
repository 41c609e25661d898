package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.Adjustment

/**
 * The `TorvolioAdjustment` class represents an adjustment, such as a promo code, applied to an order.
 *
 * @property id The system ID for the adjustment.
 * @property amount The value of the adjustment.
 * @property code The code of the adjustment.
 * @property description The text description for the adjustment.
 * @property type The type of the adjustment.
 * @property percentage The percent discount of the adjustment, if any.
 * @property isValid A Boolean value indicating if the adjustment is valid.
 */
data class TorvolioAdjustment(

        override val id: String?,
        override val amount: Double,
        override val code: String,
        override val description: String?,
        override val type: String,
        val percentage: Int?,
        val isValid: Boolean) : Parcelable, Adjustment {

    companion object CREATOR : Parcelable.Creator<TorvolioAdjustment> {

        /**
         * Reads follow writeToParcel's order; code and type must be non-null. For percentage, a
         * flag int comes first, and the value is read only when the flag is nonzero. Reading the
         * value unconditionally would shift isValid.
         */
        override fun createFromParcel(parcel: Parcel): TorvolioAdjustment {
            return TorvolioAdjustment(
                id = parcel.readString(),
                amount = parcel.readDouble(),
                code = parcel.readString()!!,
                description = parcel.readString(),
                type = parcel.readString()!!,
                percentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                isValid = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TorvolioAdjustment?> {
            return arrayOfNulls(size)
        }
    }

    // ------------------------------------------------------------------------
    //
    //  Parcelable Methods
    //
    // ------------------------------------------------------------------------

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this sequence in step with createFromParcel, because fields are matched by position
     * only.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeDouble(amount)
        out.writeString(code)
        out.writeString(description)
        out.writeString(type)
        // A 0 marks a missing percentage; otherwise a 1 is followed by the value.
        if (percentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(percentage)
        }
        // The reader treats any nonzero int as true.
        out.writeInt(if (isValid) 1 else 0)
    }
}
