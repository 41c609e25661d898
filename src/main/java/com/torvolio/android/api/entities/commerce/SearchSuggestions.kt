/*
 * Groups query strings, category suggestions and product suggestions into one parcelable value.
 * writeToParcel writes the string list, then a count and each category, then a count and each
 * product. createFromParcel reads them back in exactly that order and hands each element to its
 * type's CREATOR.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

data class SearchSuggestions(
  val queries: List<String>,
  val categories: List<CategorySuggestion>,
  val products: List<ProductSuggestion>): Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeStringList(queries)

    out.writeInt(categories.size)
    categories.map {
      it.writeToParcel(out, flags)
    }

    out.writeInt(products.size)
    products.map { it.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SearchSuggestions> = object:
      Parcelable.Creator<SearchSuggestions> {
      override fun createFromParcel(parcel: Parcel): SearchSuggestions {
        val queries = parcel.createStringArrayList()

        val catCount = parcel.readInt()
        val categorySuggestions = ArrayList<CategorySuggestion>(catCount)
        // When catCount is 0, the range 0..-1 is empty, so no category is read.
        for (i in 0..catCount-1) {
          categorySuggestions.add(CategorySuggestion.CREATOR.createFromParcel(parcel))
        }

        val prodCount = parcel.readInt()
        val productSuggestions = ArrayList<ProductSuggestion>(prodCount)
        for (i in 0..prodCount-1) {
          productSuggestions.add(ProductSuggestion.CREATOR.createFromParcel(parcel))
        }

        return SearchSuggestions(queries, categorySuggestions, productSuggestions)
      }

      override fun newArray(size: Int): Array<SearchSuggestions?> = arrayOfNulls(size)
    }
  }

  /**
   * Joins the product ids with commas. For example, ids "a" and "b" give "a,b". An empty product
   * list gives null rather than an empty string, so callers must handle null.
   */
  fun suggestedProductIds(): String? {
    return if (products.any()) {
      products.map { it.id }.joinToString(",")
    } else {
      null
    }
  }
}
