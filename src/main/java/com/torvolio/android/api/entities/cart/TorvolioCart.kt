/*
 * Holds a shopping cart as an Android Parcelable that also implements the generic Cart interface
 * with Torvolio entity types. The award, discount and coupon values are worked out on each access
 * by filtering the adjustments list by its type string. writeToParcel and CREATOR.createFromParcel
 * pass the fields through a Parcel in one fixed order. Each nullable field is preceded by an int
 * presence flag, and each list by its size. So any field added, removed or reordered in one of the
 * two methods must be changed in the other the same way.
 */
package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod
import com.torvolio.android.api.entities.commerce.OtherPaymentMethods
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.pcf.base.models.Cart
import com.torvolio.android.pcf.core.models.PCFCustomerInformation

/**
 * Properties marked override bind the seven type parameters of Cart. The last seven properties
 * belong to this class only, and of these only id can never be null.
 */
data class TorvolioCart(
    override val adjustments: List<TorvolioAdjustment>?,
    override val billingAddress: TorvolioAddress?,
    override val cartItems: List<TorvolioCartItem>?,
    override val costUntilFreeShipping: Double?,
    override val customerInformation: PCFCustomerInformation?,
    override val itemCount: Int,
    override val itemTotalCount: Int,
    override val paymentMethods: List<TorvolioPaymentMethod>,
    override val shipments: List<TorvolioShipment>,
    override val subTotal: Double,
    override val tax: Double?,
    override val total: Double?,
    override val totalAdjustment: Double,
    override val flashMessages: List<TorvolioFlashMessage>?,
    val id: String,
    val nonce: String?,
    val isKlarnaAllowed: Boolean?,
    val bmSessionToken: String?,
    val otherPaymentMethods: List<OtherPaymentMethods>?,
    val stateTax: Double?,
    val stateTaxLabel: String?
) : Parcelable, Cart<TorvolioAdjustment,TorvolioCartItem,TorvolioAddress,TorvolioShipment,TorvolioPaymentMethod,PCFCustomerInformation,TorvolioFlashMessage> {

    /**
     * Adds up amount over the adjustments whose type is "award". A null list or no match gives
     * 0.0, and awards of 5.0 and 2.5 give 7.5.
     */
    val totalAwards: Double
        get() = adjustments?.filter { it.type == "award" }?.sumByDouble { it.amount } ?: 0.0

    /**
     * Works the same way as totalAwards, but only for adjustments whose type is "discount".
     */
    val totalDiscounts: Double
        get() = adjustments?.filter { it.type == "discount" }?.sumByDouble { it.amount } ?: 0.0

    /**
     * Gives only the code of the first "coupon" adjustment in list order and ignores any later
     * coupons. It is null when there is no coupon or no adjustments list.
     */
    val appliedCoupon: String?
        get() = adjustments?.filter { it.type == "coupon" }?.firstOrNull()?.code

    /**
     * When several awards share the same code, the earliest one in the list is returned.
     */
    fun getAwardAdjustment(code: String): TorvolioAdjustment? {
        return adjustments?.filter { it.type == "award" }?.firstOrNull { it.code == code }
    }

    /**
     * Android finds this companion through its name CREATOR when it rebuilds a TorvolioCart from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TorvolioCart> {
        override fun createFromParcel(parcel: Parcel): TorvolioCart {
            // Each takeIf reads the presence flag written by writeToParcel. A 0 flag skips the
            // read of the value, since nothing was written after it. The arguments run in
            // constructor order, which is also the write order. id is read with !!, which holds
            // because the writer never writes a null id.
            return TorvolioCart(
              parcel.takeIf { it.readInt() != 0 }?.let { MutableList(parcel.readInt()) { 
                  // MutableList(n) runs this lambda n times in index order, and each call takes
                  // the next adjustment from the parcel.
                  TorvolioAdjustment.CREATOR.createFromParcel(parcel)
              } },
              parcel.takeIf { it.readInt() != 0 }?.let { TorvolioAddress.CREATOR.createFromParcel(parcel) },
              parcel.takeIf { it.readInt() != 0 }?.let { MutableList(parcel.readInt()) {
                  TorvolioCartItem.CREATOR.createFromParcel(parcel)
              } },
              parcel.takeIf { it.readInt() != 0 }?.let { it.readDouble() },
              parcel.readParcelable<Parcelable>(TorvolioCart::class.java.classLoader) as PCFCustomerInformation?,
              parcel.readInt(),
              parcel.readInt(),
              MutableList(parcel.readInt()) {
                  // paymentMethods and shipments are never null, so the stream holds only a size
                  // and no presence flag before each of them.
                  TorvolioPaymentMethod.CREATOR.createFromParcel(parcel)
              },
              MutableList(parcel.readInt()) {
                  TorvolioShipment.CREATOR.createFromParcel(parcel)
              },
              parcel.readDouble(),
              parcel.takeIf { it.readInt() != 0 }?.let { it.readDouble() },
              parcel.takeIf { it.readInt() != 0 }?.let { it.readDouble() },
              parcel.readDouble(),
              parcel.takeIf { it.readInt() != 0 }?.let { MutableList(parcel.readInt()) {
                  TorvolioFlashMessage.CREATOR.createFromParcel(parcel)
              } },
              parcel.readString()!!,
              parcel.readString(),
              parcel.takeIf { it.readInt() != 0 }?.let { it.readInt() != 0 },
              parcel.readString(),
              parcel.takeIf { it.readInt() != 0 }?.let { MutableList(parcel.readInt()) {
                  OtherPaymentMethods.CREATOR.createFromParcel(parcel)
              } },
              parcel.takeIf { it.readInt() != 0 }?.let { it.readDouble() },
              parcel.readString()
            )
        }

        /**
         * The array starts with every slot null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<TorvolioCart?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the exact contract that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as a single 0. Two adjustments are written as 1, 2 and then both
        // payloads in order.
        adjustments.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        billingAddress.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        cartItems.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        costUntilFreeShipping.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        // writeParcelable records its own null or class marker, so no presence flag is needed. The
        // cast needs customerInformation to be a Parcelable when it is not null.
        out.writeParcelable(customerInformation as Parcelable?, flags)
        out.writeInt(itemCount)
        out.writeInt(itemTotalCount)
        out.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(shipments.size)
        shipments.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeDouble(subTotal)
        tax.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        total.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        out.writeDouble(totalAdjustment)
        flashMessages.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(id)
        out.writeString(nonce)
        // The Boolean becomes two ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        isKlarnaAllowed.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        out.writeString(bmSessionToken)
        otherPaymentMethods.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        stateTax.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        // This is the last value written and matches the final readString in createFromParcel.
        out.writeString(stateTaxLabel)
    }
}
