/*
 * Holds an order's dates, status, line items, amounts, billing address, shipments, payment methods
 * and optional adjustments, and flattens them into an Android Parcel and back. writeToParcel emits
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order.
 * Any field that is added, removed or moved must change on both sides together. Lists are written
 * as a count followed by each element's own parcel form, and the nullable status and adjustments
 * carry a presence flag.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Order
import com.torvolio.android.pcf.base.models.PCFPaymentMethod
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

data class PCFOrder(
    override val id: String,
    override val orderDate: ZonedDateTime,
    override val lastUpdated: ZonedDateTime,
    override val status: PCFOrderStatus?,
    override val trackingNumber: String?,
    override val itemCount: Int,
    override val itemTotalCount: Int,
    override val orderItems: List<PCFCartItem>,
    override val subTotal: Double,
    override val tax: Double,
    override val totalAdjustment: Double,
    override val total: Double,
    override val billingAddress: PCFAddress,
    override val shipments: List<PCFShipment>,
    override val paymentMethods: List<PCFPaymentMethod>,
    override val adjustments: List<PCFAdjustment>?
) : Parcelable, Order<PCFOrderStatus, PCFAddress, PCFShipment, PCFPaymentMethod, PCFCartItem, PCFAdjustment> {
    /**
     * Returns 0 because none of the parceled contents are file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The cast throws ClassCastException if the date value is not Serializable; the reader
        // casts back to ZonedDateTime.
        dest.writeSerializable(orderDate as Serializable)
        dest.writeSerializable(lastUpdated as Serializable)
        // Nullable values are prefixed with a 0/1 presence flag
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        // writeString accepts null, so trackingNumber needs no presence flag, and readString
        // returns null for it.
        dest.writeString(trackingNumber)
        dest.writeInt(itemCount)
        dest.writeInt(itemTotalCount)
        // The count goes first so the reader knows how many cart items follow. An empty list
        // writes only 0.
        dest.writeInt(orderItems.size)
        for (item in orderItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeDouble(subTotal)
        dest.writeDouble(tax)
        dest.writeDouble(totalAdjustment)
        dest.writeDouble(total)
        // billingAddress is non-null, so it is written with no flag and read directly through
        // PCFAddress.CREATOR.
        billingAddress.writeToParcel(dest, flags)
        dest.writeInt(shipments.size)
        for (shipment in shipments) {
            shipment.writeToParcel(dest, flags)
        }
        dest.writeInt(paymentMethods.size)
        for (method in paymentMethods) {
            method.writeToParcel(dest, flags)
        }
        // A null list writes just 0, while an empty list writes 1 then 0, so the reader can tell
        // null apart from empty.
        if (adjustments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adjustments.size)
            for (adjustment in adjustments) {
                adjustment.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFOrder> = object : Parcelable.Creator<PCFOrder> {
            // with(parcel) sends the bare read calls to the parcel, and Kotlin evaluates the
            // constructor arguments left to right, so the reads follow the write order.
            override fun createFromParcel(parcel: Parcel): PCFOrder = with(parcel) {
                // Each (0 until readInt()) reads its count once and then decodes that many
                // elements, so a stored 2 yields two items. For adjustments, the second readInt
                // (the count) is consumed only when the flag is nonzero.
                PCFOrder(
                    readString()!!,
                    readSerializable() as ZonedDateTime,
                    readSerializable() as ZonedDateTime,
                    if (readInt() == 0) null else PCFOrderStatus.CREATOR.createFromParcel(parcel),
                    readString(),
                    readInt(),
                    readInt(),
                    (0 until readInt())
                        .map { PCFCartItem.CREATOR.createFromParcel(parcel) }
                        .toMutableList(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    PCFAddress.CREATOR.createFromParcel(parcel),
                    (0 until readInt())
                        .map { PCFShipment.CREATOR.createFromParcel(parcel) }
                        .toMutableList(),
                    (0 until readInt())
                        .map { PCFPaymentMethod.CREATOR.createFromParcel(parcel) }
                        .toMutableList(),
                    if (readInt() == 0) null else (0 until readInt())
                        .map { PCFAdjustment.CREATOR.createFromParcel(parcel) }
                        .toMutableList()
                )
            }

            // Returns an all-null array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<PCFOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

}
