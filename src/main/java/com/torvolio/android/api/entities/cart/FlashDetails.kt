/*
 * Carries a quantity and product id and converts them to and from a Parcel; writeToParcel and
 * createFromParcel must handle the same fields in the same order, or reading will shift values.
 */
package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable

data class FlashDetails(
        val quantity: Int? = 0,
        val productId: String?

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FlashDetails> = object : Parcelable.Creator<FlashDetails> {

            override fun createFromParcel(source: Parcel): FlashDetails = source.run {
                FlashDetails(
                        // A leading 0 marks a null quantity; otherwise the value follows
                        if (readInt() == 0) null else readInt(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<FlashDetails?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    /**
     * A 1/0 presence flag goes before the quantity, so null stays distinct from 0; for example,
     * quantity 3 writes 1 then 3.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity)
            }
            // productId goes last because createFromParcel reads it after the quantity.
            writeString(productId)
        }
    }
}
