/*
 * Holds one product suggestion as four strings and lets Android pass it through a Parcel.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class ProductSuggestion(
  val id: String,
  val name: String,
  val price: String,
  val currency: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int) {
    // The write order (id, name, price, currency) must match the read order in createFromParcel.
    // If either side changes alone, values shift into the wrong fields.
    out.writeString(id)
    out.writeString(name)
    out.writeString(price)
    out.writeString(currency)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProductSuggestion> = object:
      Parcelable.Creator<ProductSuggestion> {
      override fun createFromParcel(parcel: Parcel): ProductSuggestion =
        ProductSuggestion(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

      override fun newArray(size: Int): Array<ProductSuggestion?> =  arrayOfNulls(size)
    }
  }
}
