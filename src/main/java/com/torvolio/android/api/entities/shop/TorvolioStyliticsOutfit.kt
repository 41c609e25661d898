/*
 * Bundles an outfit's id, image URL, products, color id and tags and copies them through a Parcel,
 * writing and reading the fields in the same fixed order.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.OutFitProduct

data class TorvolioStyliticsOutfit(
    val id: String,
    val outfitImageUrl: String?,
    val products: List<OutFitProduct>?,
    val colorId: String?,
    val tags: List<String>?
) : Parcelable {

    /**
     * The id slot is read with !!, so a parcel holding null there throws NullPointerException;
     * tags come back null when null was written, because writeStringList marks null and
     * createStringArrayList honours it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else {
            val numProducts = parcel.readInt()
            ArrayList<OutFitProduct>(numProducts).apply {
                repeat(numProducts) { add(OutFitProduct.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(outfitImageUrl)
        // Products use a presence int and count, then each product's own fields with no type tag,
        // to pair with OutFitProduct.CREATOR.
        products?.let {
            out.writeInt(1)
            out.writeInt(products.size)
            it.forEach { outFitProduct -> outFitProduct.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        out.writeString(colorId)
        out.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<TorvolioStyliticsOutfit> {
        override fun createFromParcel(parcel: Parcel): TorvolioStyliticsOutfit {
            return TorvolioStyliticsOutfit(parcel)
        }

        override fun newArray(size: Int): Array<TorvolioStyliticsOutfit?> {
            return arrayOfNulls(size)
        }
    }
}
