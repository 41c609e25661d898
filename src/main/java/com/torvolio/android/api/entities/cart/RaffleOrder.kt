/*
 * Carries a raffle order between Android components as a Parcelable. writeToParcel writes the id,
 * then the four lists through writeList, then the four totals, then stateTax and its label.
 * CREATOR.createFromParcel reads the same fields in the same sequence, passing each element type's
 * CREATOR to readList, and rebuilds the data class.
 */
package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.OtherPaymentMethods
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod

/**
 * The order made for a raffle win: its items, shipments, payment methods and totals. Lists are
 * parcelled as a presence flag, then the size and the items; writeToParcel and createFromParcel
 * must keep the same order.
 */
data class RaffleOrder(
    val id: String?,
    val orderItems: List<RaffleOrderItems>?,
    val shipments: List<TorvolioShipment>?,
    val paymentMethods: List<TorvolioPaymentMethod>?,
    val otherPaymentMethods: List<OtherPaymentMethods>?,
    val subTotal: Double,
    val tax: Double,
    val total: Double,
    val totalAdjustment: Double,
    val stateTax: Double?,
    val stateTaxLabel: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        writeList(parcel, orderItems, flags)
        writeList(parcel, shipments, flags)
        writeList(parcel, paymentMethods, flags)
        writeList(parcel, otherPaymentMethods, flags)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(tax)
        parcel.writeDouble(total)
        parcel.writeDouble(totalAdjustment)
        // stateTax is nullable, so writeDouble alone would not do: writing 1 and then the value,
        // or a lone 0, lets the reader tell 3.5 apart from an absent tax.
        stateTax?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(stateTaxLabel)
    }

    /**
     * A null list writes only 0. A two-item list writes 1, then 2, then each item's own fields
     * back to back with no marker between items, so each item's writer and its CREATOR must agree
     * field for field.
     */
    private fun writeList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
        list?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RaffleOrder> {

        /**
         * Reads the flag first and only then the size. For 1, 2 it builds a two-element List by
         * calling createFromParcel twice, and each call moves the parcel's read position forward.
         */
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? =
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { creator.createFromParcel(parcel) }

        override fun createFromParcel(parcel: Parcel): RaffleOrder = RaffleOrder(
            parcel.readString(),
            readList(parcel, RaffleOrderItems.CREATOR),
            readList(parcel, TorvolioShipment.CREATOR),
            readList(parcel, TorvolioPaymentMethod.CREATOR),
            readList(parcel, OtherPaymentMethods.CREATOR),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RaffleOrder?> = arrayOfNulls(size)
    }
}
