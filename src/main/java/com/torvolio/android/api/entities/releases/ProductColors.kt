/*
 * Pairs an optional colour id and label and copies them through an Android Parcel in id-then-label
 * order.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable

data class ProductColors(val id: String?, val label: String?) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductColors> {
        override fun createFromParcel(parcel: Parcel): ProductColors {
            // Both fields are nullable, so null strings written by writeString come back as null
            // with no check.
            return ProductColors(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductColors?> {
            return arrayOfNulls(size)
        }
    }
}
