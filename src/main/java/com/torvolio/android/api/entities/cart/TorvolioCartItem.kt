/*
 * Models one cart line item with its pricing, adjustments, personalizations, store and origin
 * data, and lets it be flattened into an Android Parcel and rebuilt from one. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so adding, removing or reordering a field means changing both sides together. Nullable
 * lists and nullable Booleans are written with a leading 1/0 presence flag, while nullable strings
 * and parcelables use Parcel's own null handling. Two computed properties derive a discount total
 * and a coupon code from the adjustments list.
 */
package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment
import com.torvolio.android.pcf.base.models.CartItem
import com.torvolio.android.pcf.core.models.PCFPersonalizationOption
import com.torvolio.android.pcf.core.models.PCFShortProduct
import com.torvolio.android.pcf.core.models.PCFSku

/**
 * Specific implementation of a [CartItem]. Has fields for adjustments, personalizations,
 * dropship, out-of-stock, etc.
 *
 * This is also a [Parcelable].
 */
data class TorvolioCartItem(
        override val adjustments: List<TorvolioAdjustment>?,
        override val otherSKUsAvailable: Boolean,
        override val personalizations: List<PCFPersonalizationOption>?,
        override val product: PCFShortProduct,
        override val quantity: Int,
        override val id: String,
        override val sku: PCFSku?,
        override val masterId: String,
        override val totalDiscountedPrice: Double,
        override val totalPrice: Double,
        val promotionDescription: String?,
        val isRaffle: Boolean?,
        val storeId: String?,
        val shipmentId: String?,
        val isAvailableInStoreOnly: Boolean?,
        var dropshipVendorNumber: String?,
        var outOfStock: Boolean?,

        val fromOlapic: Boolean?,
        val fromStylitics: Boolean?,
        val deptNumber: String?,
        val subDeptNumber: String?,
        val searchQuery: String?,
        val searchResults: String?,
        val lastOrigin: String?
) : Parcelable, CartItem<TorvolioAdjustment, PCFPersonalizationOption, PCFShortProduct, PCFSku> {

    /**
     * Sum of the amounts of this item's "discount" adjustments.
     */
    val totalDiscounts: Double
        get() {
            // The total starts at zero, so a null list or no "discount" entries gives 0.0.
            // Discount amounts of 2.5 and 1.0 give 3.5, added as stored with no change of sign.
            var discount = 0.0
            adjustments?.filter {
                it.type == "discount"
            }?.forEach {
                discount += it.amount
            }

            return discount
        }

    /**
     * Code of the first "coupon" adjustment, if any.
     */
    val appliedCoupon : String?
        get() {
            // Only the first "coupon" entry counts; a null list or no such entry gives null.
            return adjustments?.filter {
                it.type == "coupon"
            }?.firstOrNull()?.code
        }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A non-null list writes flag 1, then the size, then each element; null writes a single 0.
        // An empty list writes 1 then 0, so it reads back as an empty list, not null.
        if(this.adjustments != null) {
            out.writeInt(1)
            out.writeInt(adjustments.size)
            adjustments.forEach {
                // Elements are written without a class header and read back with
                // TorvolioAdjustment.CREATOR, so both sides must change together; personalizations
                // use writeParcelable and readParcelable instead.
                it.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        // Non-null Booleans are stored as a single int 1 or 0 with no presence flag, and are read
        // back as readInt() != 0.
        out.writeInt((if (otherSKUsAvailable) 1 else 0))
        if(this.personalizations != null) {
            out.writeInt(1)
            out.writeInt(personalizations.size)
            personalizations.forEach {
                // writeParcelable stores the element's class name, which is why the reader uses
                // readParcelable with this class's loader.
                out.writeParcelable(it, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeParcelable(product, flags)
        out.writeInt(quantity)
        out.writeString(id)
        // sku may be null; writeParcelable writes a null marker that readParcelable turns back
        // into null.
        out.writeParcelable(sku, flags)
        out.writeString(masterId)
        out.writeDouble(totalDiscountedPrice)
        out.writeDouble(totalPrice)
        out.writeString(promotionDescription)
        // A nullable Boolean takes two ints when present and one when null: isRaffle = false
        // writes 1, 0, and null writes only 0.
        if(isRaffle != null) {
            out.writeInt(1)
            out.writeInt(if (isRaffle) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(storeId)
        out.writeString(shipmentId)
        if(isAvailableInStoreOnly != null) {
            out.writeInt(1)
            out.writeInt(if (isAvailableInStoreOnly) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(dropshipVendorNumber)
        if(outOfStock != null) {
            out.writeInt(1)
            // outOfStock is a var, so Kotlin cannot smart-cast it after the null check; the
            // comparison with true handles that.
            out.writeInt(if (outOfStock == true) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if(fromOlapic != null) {
            out.writeInt(1)
            out.writeInt(if (fromOlapic) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if(fromStylitics != null) {
            out.writeInt(1)
            out.writeInt(if (fromStylitics) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(deptNumber)
        out.writeString(subDeptNumber)
        out.writeString(searchQuery)
        out.writeString(searchResults)
        out.writeString(lastOrigin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioCartItem> = object : Parcelable.Creator<TorvolioCartItem> {
            override fun createFromParcel(source: Parcel): TorvolioCartItem = TorvolioCartItem(
                    if (source.readInt() == 0) null else {
                        mutableListOf<TorvolioAdjustment>().also {
                            val size = source.readInt()
                            repeat(size) { _ -> it.add(TorvolioAdjustment.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else {
                        mutableListOf<PCFPersonalizationOption>().also {
                            val size = source.readInt()
                            // The !! throws if readParcelable yields null for an element.
                            repeat(size) { _ -> it.add(source.readParcelable(TorvolioCartItem::class.java.classLoader)!!)}
                        }
                    },
                    source.readParcelable(TorvolioCartItem::class.java.classLoader)!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readParcelable(TorvolioCartItem::class.java.classLoader),
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            // newArray only allocates an array of nulls of the given size for the framework to
            // fill.
            override fun newArray(size: Int): Array<TorvolioCartItem?> = arrayOfNulls(size)
        }
    }
}
