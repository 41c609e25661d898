/*
 * Holds one product search result, made of optional top-level filters, filters, products and sort
 * options plus a total count, and moves it to and from a Parcel. Each list is written as a 0/1
 * null flag, then its size, then its elements, with the four lists in a fixed order and
 * totalResults last. createFromParcel reads them back in that same order. The lists use three
 * element encodings: writeValue/readValue for top-level filters, each element's own writeToParcel
 * paired with a direct CREATOR call for filters and products, and writeParcelable/readParcelable
 * for sort options.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.ProductSearch
import com.torvolio.android.pcf.core.models.PCFSortOption
import java.util.ArrayList

data class TorvolioProductSearch(
    val topLevelFilters: List<TopLevelFilter>?,
    override val filters: List<TorvolioFilter>?,
    override val products: List<TorvolioShortProduct>?,
    override val sortOptions: List<PCFSortOption>?,
    override val totalResults: Int
): Parcelable, ProductSearch<TorvolioFilter, TorvolioShortProduct, PCFSortOption> {


    companion object CREATOR : Parcelable.Creator<TorvolioProductSearch> {
        override fun createFromParcel(parcel: Parcel): TorvolioProductSearch {

            // A flag of 0 means null. Otherwise a size and that many entries follow. For example,
            // null writes 0, an empty list writes 1 and 0 and comes back empty rather than null,
            // and two entries write 1, 2 and then both values.
            val topLevelFilters: List<TopLevelFilter>? =
                if(parcel.readInt() == 0) {
                    null
                } else {
                    val topLevelSize: Int = parcel.readInt()
                    val topLevelFilters: ArrayList<TopLevelFilter> = ArrayList(topLevelSize)
                    for(i: Int in 0 until topLevelSize) {
                        // readValue needs a class loader to rebuild the value that writeValue
                        // tagged. The cast assumes that every stored entry is a TopLevelFilter.
                        topLevelFilters.add(parcel.readValue(TorvolioProductSearch::class.java.classLoader) as TopLevelFilter)
                    }
                    topLevelFilters
                }

            val filters: List<TorvolioFilter>? =
                if(parcel.readInt() == 0) {
                    null
                } else {
                    val filterSize: Int = parcel.readInt()
                    val filters: ArrayList<TorvolioFilter> = ArrayList(filterSize)
                    for(i: Int in 0 until filterSize) {
                        // Filters are written with writeToParcel and no type header, so each one
                        // is rebuilt by calling TorvolioFilter's creator at the current position.
                        filters.add(TorvolioFilter.CREATOR.createFromParcel(parcel))
                    }
                    filters
                }

            val products: List<TorvolioShortProduct>? =
                if(parcel.readInt() == 0) {
                    null
                } else {
                    val productSize: Int = parcel.readInt()
                    val products: ArrayList<TorvolioShortProduct> = ArrayList(productSize)
                    for(i: Int in 0 until productSize) {
                        // Products use the same headerless encoding as filters, so one element
                        // misread here shifts everything after it.
                        products.add(TorvolioShortProduct.CREATOR.createFromParcel(parcel))
                    }
                    products
                }

            val sortOptions: List<PCFSortOption>? =
                if(parcel.readInt() == 0) {
                    null
                } else {
                    val sortSize: Int = parcel.readInt()
                    val sorts: ArrayList<PCFSortOption> = ArrayList(sortSize)
                    for(i: Int in 0 until sortSize) {
                        // writeParcelable stores a class name with each sort option, and
                        // readParcelable uses this class loader to find the matching creator.
                        sorts.add(parcel.readParcelable(TorvolioProductSearch::class.java.classLoader))
                    }
                    sorts
                }

            // totalResults is read last because writeToParcel writes it after all four lists.
            return TorvolioProductSearch(
                topLevelFilters,
                filters,
                products,
                sortOptions,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TorvolioProductSearch?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the lists in the order createFromParcel reads them. Reordering these blocks without
     * changing the reader would shift every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(topLevelFilters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(topLevelFilters.size)
            topLevelFilters.forEach {
                out.writeValue(it)
            }
        }

        if(filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filters.size)
            filters.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if(products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            products.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if(sortOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sortOptions.size)
            sortOptions.forEach {
                out.writeParcelable(it, flags)
            }
        }
        // Always written, even when every list is null, so the reader can count on this final int.
        out.writeInt(totalResults)
    }
}
