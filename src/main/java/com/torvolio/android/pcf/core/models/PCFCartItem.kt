/*
 * Holds one cart line (product, quantity, optional SKU, adjustments, personalizations and two
 * price totals) and converts it to and from an Android Parcel. writeToParcel and createFromParcel
 * handle the fields in the same fixed order. Each nullable field is preceded by an int marker, 1
 * for present and 0 for null, and lists add their size after the marker. Nested models write and
 * read themselves through their own writeToParcel and CREATOR, so any change to order or markers
 * must be made on both sides.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.CartItem

data class PCFCartItem(
    override val adjustments: List<PCFAdjustment>?,
    override val otherSKUsAvailable: Boolean,
    override val personalizations: List<PCFPersonalizationOption>?,
    override val product: PCFShortProduct,
    override val quantity: Int,
    override val id: String,
    override val sku: PCFSku?,
    override val masterId: String,
    override val totalDiscountedPrice: Double,
    override val totalPrice: Double
) : Parcelable, CartItem<PCFAdjustment, PCFPersonalizationOption, PCFShortProduct, PCFSku> {

    companion object CREATOR : Parcelable.Creator<PCFCartItem> {
        override fun createFromParcel(`in`: Parcel): PCFCartItem {
            return PCFCartItem(
                    `in`.readInt().takeIf { it != 0 }?.let {
                        // Runs only when the marker is nonzero, and the next int is the count
                        // written by writeToParcel. For example, two adjustments read as marker 1,
                        // size 2, then two adjustment bodies.
                        val size = `in`.readInt()
                        ArrayList<PCFAdjustment>(size).apply {
                            for (i:Int in 0 until size)
                                add(PCFAdjustment.CREATOR.createFromParcel(`in`))
                        }
                    },
                    `in`.readInt() != 0,
                    `in`.readInt().takeIf { it != 0 }?.let {
                        val size = `in`.readInt()
                        ArrayList<PCFPersonalizationOption>(size).apply {
                            for (i:Int in 0 until size)
                                add(PCFPersonalizationOption.CREATOR.createFromParcel(`in`))
                        }
                    },
                    PCFShortProduct.CREATOR.createFromParcel(`in`),
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readInt().takeIf { it != 0 }?.let {
                        // Runs only when the marker is nonzero, because a null sku was written as
                        // a lone 0 with no SKU body after it.
                        PCFSku.CREATOR.createFromParcel(`in`)
                    },
                    `in`.readString()!!,
                    `in`.readDouble(),
                    `in`.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PCFCartItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0, which the reader turns back into null rather than an empty
        // list.
        adjustments?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { adjustment ->
                adjustment.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        // Stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (otherSKUsAvailable) 1 else 0)
        personalizations?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { option ->
                option.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        product.writeToParcel(out, flags)
        out.writeInt(quantity)
        out.writeString(id)
        sku?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(masterId)
        // totalDiscountedPrice goes before totalPrice, matching the order of the last two
        // readDouble calls.
        out.writeDouble(totalDiscountedPrice)
        out.writeDouble(totalPrice)
    }
}
