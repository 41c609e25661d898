/*
 * Pairs a link with its title and moves both through Android Parcels, writing link then title and
 * reading them back in that same order.
 */
package com.torvolio.android.api.entities.bropis

import android.os.Parcel
import android.os.Parcelable

data class ProductDetailLink (
        val link: String,
        val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetailLink> {
            // Both reads use !!, so a null in either slot throws.
            override fun createFromParcel(parcel: Parcel) = ProductDetailLink(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
            override fun newArray(size: Int): Array<ProductDetailLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
        out.writeString(title)
    }
}
