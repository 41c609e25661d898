/*
 * Holds a shopping cart that implements the generic Cart interface with concrete PCF types and can
 * be passed between Android components as a Parcelable. writeToParcel writes every field in a
 * fixed order, and the private Parcel constructor reads them back in exactly that order. Each
 * nullable value is preceded by an int flag, 1 for present and 0 for null. Lists also carry a size
 * prefix. Any field added, removed or reordered in one path must be changed the same way in the
 * other, or every value read after it shifts.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Cart
import com.torvolio.android.pcf.base.models.PCFPaymentMethod

/**
 * The constructor parameters implement the Cart properties. Nested elements are written through
 * their own writeToParcel and read through their CREATOR, so no class name is stored in the
 * parcel.
 */
data class PCFCart(
    override val adjustments: List<PCFAdjustment>?,
    override val cartItems: List<PCFCartItem>?,
    override val costUntilFreeShipping: Double,
    override val itemCount: Int,
    override val itemTotalCount: Int,
    override val subTotal: Double,
    override val totalAdjustment: Double,
    override val tax: Double?,
    override val total: Double?,
    override val billingAddress: PCFAddress?,
    override val shipments: List<PCFShipment>,
    override val paymentMethods: List<PCFPaymentMethod>,
    override val customerInformation: PCFCustomerInformation?,
    override val flashMessages: List<PCFFlashMessage>?
) : Parcelable,

    Cart<PCFAdjustment, PCFCartItem, PCFAddress, PCFShipment, PCFPaymentMethod, PCFCustomerInformation, PCFFlashMessage> {

    //region - Constructors

    private constructor(parcel: Parcel) : this(
            adjustments = if (parcel.readInt() == 0) null else { MutableList(parcel.readInt()) { PCFAdjustment.CREATOR.createFromParcel(parcel) } },
            cartItems = if (parcel.readInt() == 0) null else { MutableList(parcel.readInt()) { PCFCartItem.CREATOR.createFromParcel(parcel) } },
            costUntilFreeShipping = parcel.readDouble(),
            itemCount = parcel.readInt(),
            itemTotalCount = parcel.readInt(),
            subTotal = parcel.readDouble(),
            totalAdjustment = parcel.readDouble(),
            tax = if (parcel.readInt() == 0) null else { parcel.readDouble() },
            total = if (parcel.readInt() == 0) null else { parcel.readDouble() },
            billingAddress = if (parcel.readInt() == 0) null else { PCFAddress.CREATOR.createFromParcel(parcel) },
            shipments = MutableList(parcel.readInt()) { PCFShipment.CREATOR.createFromParcel(parcel) },
            paymentMethods = MutableList(parcel.readInt()) { PCFPaymentMethod.CREATOR.createFromParcel(parcel) },
            customerInformation = if (parcel.readInt() == 0) null else { PCFCustomerInformation.CREATOR.createFromParcel(parcel) },
            flashMessages = if (parcel.readInt() == 0) null else { MutableList(parcel.readInt()) { PCFFlashMessage.CREATOR.createFromParcel(parcel) } }
    )

    //endregion

    //region - Parcelable

    override fun describeContents(): Int = 0
    /**
     * Each write here mirrors a read in the private constructor, and the two must stay in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // With two adjustments this writes 1, 2, then both adjustments. A null list writes
            // only 0. An empty list writes 1, 0, so null and empty stay distinct after reading.
            adjustments?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { adjustment -> adjustment.writeToParcel(this, flags) }
            } ?: writeInt(0)

            cartItems?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { cartItem -> cartItem.writeToParcel(this, flags) }
            } ?: writeInt(0)

            // Non-null primitives have no presence flag.
            writeDouble(costUntilFreeShipping)
            writeInt(itemCount)
            writeInt(itemTotalCount)
            writeDouble(subTotal)
            writeDouble(totalAdjustment)

            // A nullable Double takes a flag, so a null tax is read back as null rather than 0.0.
            tax?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            total?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            billingAddress?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            // shipments and paymentMethods are non-null, so only a size is written. An empty list
            // writes 0 and is read back as an empty list.
            writeInt(shipments.size)
            shipments.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(paymentMethods.size)
            paymentMethods.forEach {
                it.writeToParcel(this, flags)
            }

            customerInformation?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            // This is the last value written, so it is also the last value the constructor reads.
            flashMessages?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { flashMessage -> flashMessage.writeToParcel(this, flags) }
            } ?: writeInt(0)
        }
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PCFCart> {
        override fun createFromParcel(parcel: Parcel): PCFCart {
            return PCFCart(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<PCFCart?> {
            return arrayOfNulls(size)
        }
    }

    //endregion
}
