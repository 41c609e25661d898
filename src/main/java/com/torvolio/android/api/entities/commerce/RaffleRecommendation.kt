/*
 * Holds an optional list of short products and an optional list of outfits, and moves both through
 * a Parcel. Each list is written as a presence flag (0 for null, 1 otherwise), then its size, then
 * each element through that element's own writeToParcel. createFromParcel reads the same sequence
 * back through each element type's CREATOR. The two methods must therefore change together, or
 * later bytes are read as the wrong fields.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class RaffleRecommendation(
  val products: List<TorvolioShortProduct>?,
  val outfits: List<OutFit>?) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (products == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(products.size)
      // map is called only to write each element. The list it returns is not used.
      products.map {
        it.writeToParcel(out, flags)
      }
    }

    if (outfits == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(outfits.size)
      outfits.map {
        it.writeToParcel(out, flags)
      }
    }


  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RaffleRecommendation> = object:
      Parcelable.Creator<RaffleRecommendation> {
      override fun createFromParcel(parcel: Parcel): RaffleRecommendation {
        var products: ArrayList<TorvolioShortProduct>? = null
        val hasProducts = parcel.readInt()
        // Any nonzero flag counts as present. A null list comes back as null, and an empty list
        // (flag 1, size 0) comes back as an empty ArrayList.
        if (hasProducts != 0) {
          val size = parcel.readInt()
          products = ArrayList(size)
          for (i in 0..size - 1) {
            products.add(TorvolioShortProduct.CREATOR.createFromParcel(parcel))
          }
        }

        // This flag and the size after it belong to the outfits list. They are read only after
        // every product element, matching the write order.
        val hasCategories = parcel.readInt()
        var outfits: ArrayList<OutFit>? = null
        if (hasCategories != 0) {
          val categorySize = parcel.readInt()
          outfits = ArrayList(categorySize)
          for (i in 0..categorySize - 1) {
            outfits.add(OutFit.CREATOR.createFromParcel(parcel))
          }
        }
        return RaffleRecommendation(products, outfits)
      }

      override fun newArray(size: Int): Array<RaffleRecommendation?> = arrayOfNulls(size)
    }
  }
}
