/*
 * Carries one trending product's id and optional name and image URL through an Android Parcel,
 * written and read as three strings in the same order.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable

/**
 * TorvolioTrendingProduct writes this inline, so any field added here changes that parent's Parcel
 * layout too.
 */
data class TrendingProduct(val id: String, val name: String?,
                           val imageUrl: String?) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TrendingProduct> = object : Parcelable.Creator<TrendingProduct> {
      // Reads id, name, then imageUrl, matching writeToParcel's order, so swapping the order on
      // one side alone would put values into the wrong fields.
      override fun createFromParcel(parcel: Parcel): TrendingProduct = TrendingProduct(
              parcel.readString(),
              parcel.readString(),
              parcel.readString()
      )

      override fun newArray(size: Int): Array<TrendingProduct?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeString(imageUrl)
  }
}
