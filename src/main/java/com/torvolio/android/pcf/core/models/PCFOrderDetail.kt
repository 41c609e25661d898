/*
 * Holds one order's full detail as an immutable value that can be passed between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence, so adding, removing or reordering a field
 * means changing both together. Each nullable nested object is preceded by a 1/0 presence flag,
 * and each list by its size. The CREATOR companion lets Android rebuild instances through that
 * constructor.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.OrderDetail
import com.torvolio.android.pcf.base.models.PCFPaymentMethod
import org.threeten.bp.ZonedDateTime

data class PCFOrderDetail(
    override val id: String,
    override val orderDate: ZonedDateTime,
    override val lastUpdated: ZonedDateTime,
    override val status: PCFOrderStatus?,
    override val itemCount: Int,
    override val itemTotalCount: Int,
    override val subTotal: Double,
    override val totalAdjustment: Double,
    override val tax: Double,
    override val total: Double,
    override val items: List<PCFCartItem>,
    override val shippingAddress: PCFAddress?,
    override val paymentMethod: PCFPaymentMethod?,
    override val shippingOption: PCFShippingOption?,
    override val adjustments: List<PCFAdjustment>
) : OrderDetail<PCFOrderStatus, PCFCartItem, PCFAddress, PCFPaymentMethod, PCFShippingOption, PCFAdjustment>,
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as ZonedDateTime,
        parcel.readSerializable() as ZonedDateTime,
        if (parcel.readInt() == 0) {
            null
        } else {
            PCFOrderStatus.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        arrayListOf<PCFCartItem>().apply {
            // The size prefix comes from items.size. A 2 reads two cart items back to back, and a
            // 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(PCFCartItem.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The address, payment method and shipping option are read in the order they were
            // written, and each one is guarded by its own presence flag.
            PCFAddress.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            PCFPaymentMethod.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            PCFShippingOption.createFromParcel(parcel)
        },
        arrayListOf<PCFAdjustment>().apply {
            // Adjustments are last in the stream and are read only after all three flagged blocks
            // have been consumed.
            val size = parcel.readInt()
            repeat(size) {
                add(PCFAdjustment.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every conditional write below must match the corresponding branch in the Parcel constructor,
     * or every field after it will be read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(orderDate)
        parcel.writeSerializable(lastUpdated)
        if (status != null) {
            // The 1 flag tells the constructor to parse the status bytes that follow. A lone 0
            // marks null.
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(itemCount)
        parcel.writeInt(itemTotalCount)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(totalAdjustment)
        parcel.writeDouble(tax)
        parcel.writeDouble(total)
        // Writing the count first tells the constructor how many items to read, so the list needs
        // no terminator.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (shippingAddress != null) {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (paymentMethod != null) {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (shippingOption != null) {
            parcel.writeInt(1)
            shippingOption.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Any change here must also change the adjustment loop at the end of the constructor.
        parcel.writeInt(adjustments.size)
        adjustments.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PCFOrderDetail> {

        override fun createFromParcel(parcel: Parcel): PCFOrderDetail {
            return PCFOrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<PCFOrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
