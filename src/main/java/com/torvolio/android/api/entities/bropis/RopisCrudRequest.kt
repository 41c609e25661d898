/*
 * Carries a request naming a type, a product, a quantity and a store, and lets it be passed
 * between Android components as a Parcelable: writeToParcel flattens the four fields and CREATOR
 * rebuilds them.
 */
package com.torvolio.android.api.entities.bropis

import android.os.Parcel
import android.os.Parcelable

data class RopisCrudRequest(
        val type: String?,
        val productId: String?,
        val quantity: Int,
        val storeId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(productId)
        parcel.writeInt(quantity)
        parcel.writeString(storeId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RopisCrudRequest> {
        override fun createFromParcel(parcel: Parcel): RopisCrudRequest {
            // Reads follow the write order of type, productId, quantity, storeId, and null strings
            // come back as null.
            return RopisCrudRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RopisCrudRequest?> {
            return arrayOfNulls(size)
        }
    }
}
