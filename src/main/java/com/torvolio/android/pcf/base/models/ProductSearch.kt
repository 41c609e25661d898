/*
 * A search result: filters, products and sort options that may each be null, plus a required total
 * count.
 */
package com.torvolio.android.pcf.base.models

interface ProductSearch<FilterType : Filter<*>, ProductType : ShortProduct<*>, SortOptionType : SortOption> {

    val filters: List<FilterType>?

    val products: List<ProductType>?

    val sortOptions: List<SortOptionType>?

    val totalResults: Int
}
