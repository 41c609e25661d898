/*
 * Basket wraps a single basket identifier so it can go through an Android Parcel. writeToParcel
 * writes that one string, and CREATOR reads it back.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class Basket(val basketId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Basket> = object : Parcelable.Creator<Basket> {
            override fun createFromParcel(source: Parcel): Basket = Basket(
                    source.readString()
            )

            override fun newArray(size: Int): Array<Basket?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only field, so each Basket record in the parcel is exactly one string.
        dest.writeString(basketId)
    }
}
