/*
 * Groups an id and optional name with an optional list of trending products so they can pass
 * through an Android Parcel. Each TrendingProduct is written inline by its own writeToParcel and
 * read back by its CREATOR, so this group's layout depends on that child's layout.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

data class TorvolioTrendingProduct(val id: String, val name: String?,
                                  val products: List<TrendingProduct>?) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TorvolioTrendingProduct> = object : Parcelable.Creator<TorvolioTrendingProduct> {
      override fun createFromParcel(parcel: Parcel): TorvolioTrendingProduct = TorvolioTrendingProduct(
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) null else ArrayList<TrendingProduct>().apply {
                repeat(parcel.readInt()) {
                  add(TrendingProduct.CREATOR.createFromParcel(parcel))
                }
              }
      )

      override fun newArray(size: Int): Array<TorvolioTrendingProduct?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    // Writing 0 for null, and 1 plus a size otherwise, keeps null apart from an empty list when
    // the data is read back.
    if (products == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(products.size)
      products.forEach { it.writeToParcel(out, flags) }
    }
  }
}
