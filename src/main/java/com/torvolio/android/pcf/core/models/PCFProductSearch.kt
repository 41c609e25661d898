/*
 * Writes a page of search results (short products, a total result count, filters and sort options)
 * into a Parcel and reads it back in the same field order. Each nullable list is stored as a
 * presence flag, then a size, then its elements. The reader must consume the flag, the count and
 * the items in that exact sequence.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.ProductSearch

data class PCFProductSearch(
    override val products: List<PCFShortProduct>?,
    override val totalResults: Int,
    override val filters: List<PCFFilter>?,
    override val sortOptions: List<PCFSortOption>?
) : ProductSearch<PCFFilter, PCFShortProduct, PCFSortOption>, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            products.forEach { it.writeToParcel(out, flags) }
        }

        // totalResults is a plain int placed after the products block. It is stored separately
        // from products.size and need not equal it.
        out.writeInt(totalResults)

        if (filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filters.size)
            filters.forEach { it.writeToParcel(out, flags) }
        }

        if (sortOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sortOptions.size)
            sortOptions.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PCFProductSearch> {
        override fun createFromParcel(parcel: Parcel): PCFProductSearch {
            with(parcel) {
                return PCFProductSearch(
                    if (readInt() == 0) null else (0 until readInt()).map {
                        PCFShortProduct.CREATOR.createFromParcel(this)
                    },
                    readInt(),
                    if (readInt() == 0) null else (0 until readInt()).map {
                        PCFFilter.CREATOR.createFromParcel(this)
                    },
                    if (readInt() == 0) null else (0 until readInt()).map {
                        PCFSortOption.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<PCFProductSearch?> = arrayOfNulls(size)
    }
}
