/*
 * Carries one outfit product, with its ids, link, image URL, price and name, through an Android
 * Parcel. The CREATOR rebuilds it by reading five strings and one double in the order
 * writeToParcel wrote them.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

data class StyliticsOutfitProduct(val productId: String,
                                  val colorId: String,
                                  val link: String,
                                  val imageUrl: String,
                                  val price: Double,
                                  val name: String
): Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<StyliticsOutfitProduct> = object : Parcelable.Creator<StyliticsOutfitProduct> {
      override fun createFromParcel(parcel: Parcel): StyliticsOutfitProduct = StyliticsOutfitProduct(
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readDouble(),
              parcel.readString()
      )

      override fun newArray(size: Int): Array<StyliticsOutfitProduct?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(productId)
    out.writeString(colorId)
    out.writeString(link)
    out.writeString(imageUrl)
    // The price sits fifth among the strings, so the reader's readDouble must stay in that same
    // slot, and moving it on one side alone shifts every later read.
    out.writeDouble(price)
    out.writeString(name)
  }
}
