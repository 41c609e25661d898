/*
 * Represents one product within an outfit, with image, link, optional price, product id, name and
 * color id, and makes it Parcelable. OutFit writes these records back to back, so any change to
 * the field order must be made in both writeToParcel and the Parcel constructor.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class OutFitProduct (
    val imageUrl: String?,
    val link: String?,
    val price:Double?,
    val productId:String?,
    val name:String?,
    val colorId:String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(link)
        // The price is preceded by a flag because writeDouble cannot carry null, and a flag of 0
        // means no double follows.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(colorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutFitProduct> {
        override fun createFromParcel(parcel: Parcel): OutFitProduct {
            return OutFitProduct(parcel)
        }

        override fun newArray(size: Int): Array<OutFitProduct?> {
            return arrayOfNulls(size)
        }
    }

}
