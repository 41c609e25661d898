/*
 * Wraps an optional id and name with an optional list of short products so the group can pass
 * through an Android Parcel. createFromParcel reads back exactly what writeToParcel writes, in the
 * same order, and TorvolioShortProduct's own methods write and read each product inline.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct

data class RecentlyViewedProduct(val id: String?, val name: String?,
                                 val products: List<TorvolioShortProduct>?) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RecentlyViewedProduct> = object : Parcelable.Creator<RecentlyViewedProduct> {
      override fun createFromParcel(parcel: Parcel): RecentlyViewedProduct = RecentlyViewedProduct(
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) null else ArrayList<TorvolioShortProduct>().apply {
                // The count read here is the size written after the flag of 1, so for three
                // products the reader sees 1, 3, then three product blocks.
                repeat(parcel.readInt()) {
                  add(TorvolioShortProduct.CREATOR.createFromParcel(parcel))
                }
              }
      )

      override fun newArray(size: Int): Array<RecentlyViewedProduct?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * The layout matches TorvolioTrendingProduct: id, name, a 0/1 null flag, then the count and each
   * short product.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    if (products == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(products.size)
      products.forEach { it.writeToParcel(out, flags) }
    }
  }
}
