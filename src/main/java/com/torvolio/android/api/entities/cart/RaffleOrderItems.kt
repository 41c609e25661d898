/*
 * Holds one cart line item and converts it to and from an Android Parcel. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in exactly the same
 * order. Any field that is added, removed or moved in one must be changed the same way in the
 * other. Nullable lists and Booleans are preceded by a presence int, while nullable strings and
 * parcelables are passed straight to Parcel's own readers and writers.
 */
package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment
import com.torvolio.android.pcf.core.models.PCFPersonalizationOption
import com.torvolio.android.pcf.core.models.PCFShortProduct
import com.torvolio.android.pcf.core.models.PCFSku

/**
 * As a data class, equals, hashCode and copy cover every constructor property. That includes the
 * two var fields, dropshipVendorNumber and outOfStock, so changing either after construction
 * changes equality and the hash.
 */
data class RaffleOrderItems(
        val adjustments: List<TorvolioAdjustment>?,
        val otherSKUsAvailable: Boolean,
        val personalizations: List<PCFPersonalizationOption>?,
        val product: PCFShortProduct,
        val quantity: Int,
        val id: String,
        val sku: PCFSku?,
        val totalDiscountedPrice: Double,
        val totalPrice: Double,
        val masterId: String?,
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
        val lastOrigin: String?) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout: a single 0 when the list is null, otherwise 1, then the size, then each element.
        // For example, a two-item list writes 1, 2, item, item, and an empty list writes 1, 0.
        if (this.adjustments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.adjustments.size)
            for (i in 0..this.adjustments.size - 1) {
                (this.adjustments.get(i) as Parcelable).writeToParcel(out, flags)
            }
        }
        out.writeInt(if (this.otherSKUsAvailable) 1 else 0)
        // Uses the same flag-and-size header as adjustments. Each element goes through
        // writeParcelable, which records its class name, so the reader uses readParcelable with a
        // class loader.
        if (this.personalizations == null) { out.writeInt(0)
        } else { out.writeInt(1)
            out.writeInt(this.personalizations.size)
            var i = 0
            while (i < this.personalizations.size) {
                out.writeParcelable(this.personalizations?.get(i), flags)
                ++i
            }
        }
        out.writeParcelable(this.product, flags)
        out.writeInt(this.quantity)
        out.writeString(this.id)
        out.writeParcelable(this.sku, flags)
        out.writeDouble(this.totalDiscountedPrice)
        out.writeDouble(this.totalPrice)
        out.writeString(this.masterId)
        out.writeString(this.promotionDescription)
        // A nullable Boolean takes one or two ints. Null writes 0, true writes 1, 1, and false
        // writes 1, 0.
        if (this.isRaffle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isRaffle) 1 else 0)
        }
        out.writeString(this.storeId)
        out.writeString(this.shipmentId)
        if (this.isAvailableInStoreOnly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isAvailableInStoreOnly) 1 else 0)
        }
        out.writeString(this.dropshipVendorNumber)
        // Copying the property into a local is needed because Kotlin cannot smart-cast a mutable
        // var property to non-null.
        val outOfStock = this.outOfStock
        if (outOfStock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (outOfStock) 1 else 0)
        }
        if (this.fromOlapic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.fromOlapic) 1 else 0)
        }
        if (this.fromStylitics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.fromStylitics) 1 else 0)
        }
        out.writeString(this.deptNumber)
        out.writeString(this.subDeptNumber)
        out.writeString(this.searchQuery)
        out.writeString(this.searchResults)
        out.writeString(this.lastOrigin)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RaffleOrderItems> = object : Parcelable.Creator<RaffleOrderItems> {
            override fun createFromParcel(parcel: Parcel): RaffleOrderItems {
                var adjustments: ArrayList<TorvolioAdjustment>? = null

                // A zero flag leaves the list null. A written empty list (1, 0) becomes an empty
                // ArrayList, so null and empty stay distinct across the round trip.
                if (parcel.readInt() != 0) {
                    val adjustmentsSize = parcel.readInt()
                    adjustments = ArrayList<TorvolioAdjustment>(adjustmentsSize)
                    // The counter only makes the loop run adjustmentsSize times and is never used.
                    // For size 3 it takes 2, 1, 0. Items are appended in read order, so the
                    // original order is kept.
                    for (i in adjustmentsSize - 1 downTo 0) {
                        adjustments.add(TorvolioAdjustment.CREATOR.createFromParcel(parcel))
                    }
                }

                val otherSKUsAvailable = parcel.readInt() != 0

                var personalizations: ArrayList<PCFPersonalizationOption>? = null
                if (parcel.readInt() != 0) {
                    val personalizationsSize = parcel.readInt()
                    personalizations = ArrayList<PCFPersonalizationOption>(personalizationsSize)
                    for (i in personalizationsSize - 1 downTo 0) {
                        // RaffleOrderItems' class loader resolves the class name that
                        // writeParcelable stored before each element.
                        personalizations.add(parcel.readParcelable<PCFPersonalizationOption>(RaffleOrderItems::class.java.classLoader))
                    }
                }
                val product = parcel.readParcelable<PCFShortProduct>(RaffleOrderItems::class.java.classLoader)
                val quantity = parcel.readInt()
                val id = parcel.readString()
                val sku = parcel.readParcelable<PCFSku>(RaffleOrderItems::class.java.classLoader)
                val totalDiscountedPrice = parcel.readDouble()
                val totalPrice = parcel.readDouble()
                val masterId = parcel.readString()
                val promotionDescription = parcel.readString()
                var isRaffle: Boolean? = null
                // Mirrors the writer's two-int Boolean encoding. Only a nonzero flag causes the
                // value int to be read.
                if (parcel.readInt() != 0) {
                    isRaffle = parcel.readInt() != 0
                }
                val storeId = parcel.readString()
                val shipmentId = parcel.readString()
                var isAvailableInStoreOnly: Boolean? = null
                if (parcel.readInt() != 0) {
                    isAvailableInStoreOnly = parcel.readInt() != 0
                }
                val dropshipVendorNumber = parcel.readString()
                var outOfStock: Boolean? = null
                if (parcel.readInt() != 0) {
                    outOfStock = parcel.readInt() != 0
                }
                var fromOlapic: Boolean? = null
                if (parcel.readInt() != 0) {
                    fromOlapic = parcel.readInt() != 0
                }
                var fromStylitics: Boolean? = null
                if (parcel.readInt() != 0) {
                    fromStylitics = parcel.readInt() != 0
                }
                val deptNumber = parcel.readString()
                val subDeptNumber = parcel.readString()
                val searchQuery = parcel.readString()
                val searchResults = parcel.readString()
                val lastOrigin = parcel.readString()

                // Arguments are passed positionally, so their order must match the constructor's
                // parameter order.
                return RaffleOrderItems(adjustments, otherSKUsAvailable, personalizations, product, quantity, id,
                        sku, totalDiscountedPrice, totalPrice, masterId, promotionDescription, isRaffle, storeId,
                        shipmentId, isAvailableInStoreOnly, dropshipVendorNumber, outOfStock, fromOlapic, fromStylitics,
                        deptNumber, subDeptNumber, searchQuery, searchResults, lastOrigin)
            }

            // Required by Parcelable.Creator for building typed arrays. Every slot starts as null.
            override fun newArray(size: Int): Array<RaffleOrderItems?> {
                return arrayOfNulls(size)
            }
        }
    }
}
