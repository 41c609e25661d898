/*
 * Holds a page of launch product search results, with filters, products and sort options plus a
 * total and a raffle-only switch, as a ProductSearch, and sends it through an Android Parcel. Each
 * nullable list is written as a flag, then a count and the items; the two ints come last.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioFilter
import com.torvolio.android.pcf.base.models.ProductSearch
import com.torvolio.android.pcf.core.models.PCFSortOption

data class LaunchProductSearch(
    override val filters: List<TorvolioFilter>?,
    override val products: List<ShortLaunchProduct>?,
    override  val sortOptions: List<PCFSortOption>?,
    override  val totalResults: Int,
    val showRaffleOnly: Boolean
) : ProductSearch<TorvolioFilter, ShortLaunchProduct, PCFSortOption>, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { aFilter ->
                aFilter.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { aProduct ->
                aProduct.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // Sort options go through writeParcelable, which records the class name so readParcelable
        // can rebuild them; filters and products use their own writeToParcel with no class tag.
        sortOptions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(totalResults)
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (showRaffleOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LaunchProductSearch> {
        override fun createFromParcel(parcel: Parcel): LaunchProductSearch {
            return LaunchProductSearch(
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    ArrayList<TorvolioFilter>(it).apply {
                        repeat(it) { add(TorvolioFilter.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<ShortLaunchProduct>().apply {
                    repeat(parcel.readInt()) {
                        add(ShortLaunchProduct.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<PCFSortOption>().apply {
                    repeat(parcel.readInt()) {
                        // The class loader of LaunchProductSearch resolves the recorded sort
                        // option class; !! throws if readParcelable returns null.
                        add(parcel.readParcelable<PCFSortOption>(LaunchProductSearch::class.java.classLoader)!!)
                    }
                },
                parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LaunchProductSearch?> {
            return arrayOfNulls(size)
        }
    }
}
