/*
 * Moves one purchased product with its order number, optional order date and optional outfits
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep one field order:
 * two strings, then the product written inline, then a 0/1 presence flag and, when it is 1, a
 * count and each outfit.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct

data class RecentlyPurchasedProducts(val orderNumber: String,
                                     val orderDate: String?,
                                     val product: TorvolioShortProduct,
                                     val outfits: List<TorvolioStyliticsOutfit>?) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RecentlyPurchasedProducts> = object : Parcelable.Creator<RecentlyPurchasedProducts> {
      override fun createFromParcel(parcel: Parcel): RecentlyPurchasedProducts = RecentlyPurchasedProducts(
              parcel.readString(),
              parcel.readString(),
              TorvolioShortProduct.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else ArrayList<TorvolioStyliticsOutfit>().apply {
                repeat(parcel.readInt()) {
                  add(TorvolioStyliticsOutfit.CREATOR.createFromParcel(parcel))
                }
              }
      )

      override fun newArray(size: Int): Array<RecentlyPurchasedProducts?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(orderNumber)
    out.writeString(orderDate)
    product.writeToParcel(out, flags)
    // A null list writes only 0, while an empty list writes 1 and then a count of 0, so the reader
    // can rebuild null and empty as different values.
    if (outfits == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(outfits.size)
      outfits.forEach { it.writeToParcel(out, flags) }
    }
  }
}
