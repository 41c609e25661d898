/*
 * Lays a category's products out in pages of six, appending after each page two outfit entries
 * made from its last two outfit-bearing products. paginateProducts loops over the pages and calls
 * splitOutfits for each one. Both use the map's current size as the page index, which stays fixed
 * for the whole call because the map is written only at its end. Lists of one to five products
 * skip paging and record nothing in the map.
 */
package com.torvolio.android.category

import com.torvolio.android.api.entities.commerce.TorvolioProductSearch
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct
import com.torvolio.android.api.entities.commerce.OutFit

object ProductPaginator {
    /**
     * Paginate the products in pages of 6, appending the outfit products of each page
     * and recording the page's outfits under the next index of [outFitByPage]
     */
    @JvmStatic
    fun paginateProducts(
        category: TorvolioProductSearch,
        outFitByPage: HashMap<Int, List<OutFit>>,
        enableTopFilter: Boolean
    ): List<TorvolioShortProduct> {
        val categoryProducts: List<TorvolioShortProduct>? = category.products
        val resultProductList: MutableList<TorvolioShortProduct> = java.util.ArrayList()
        val outFits: MutableList<OutFit> = java.util.ArrayList()
        var index = 0
        if (categoryProducts != null) {
            // Short lists return early: with 4 products all four come back, the first two flagged,
            // and outFitByPage is left unchanged.
            if (categoryProducts.isNotEmpty() && categoryProducts.size < 6) {
                resultProductList.addAll(categoryProducts)
                for (product in resultProductList) {
                    if (index < 2) {
                        product.isTopFilterAvailable = enableTopFilter
                    }
                    index += 1
                }
                return resultProductList
            }
        }
        // Ceiling division: 14 products give (14+5)/6 = 3 pages, covering 0-6, 6-12 and 12-14;
        // null or empty lists give 0.
        val totalLocalPages =
            if (categoryProducts == null) 0 else (categoryProducts.size + 5) / 6
        if (totalLocalPages > 0) {
            for (x in 0 until totalLocalPages) {
                var count = x * 6
                val p =
                    if (categoryProducts!!.size > count + 6) 6 + count else categoryProducts.size
                resultProductList.addAll(categoryProducts.subList(count, p))
                val startIndex = x * 6
                val splitOutfits =
                    splitOutfits(
                        outFitByPage.size,
                        categoryProducts.subList(startIndex, p)
                    )

                if (splitOutfits.second.isNotEmpty()) {
                    outFits.addAll(splitOutfits.second)
                }
                if (splitOutfits.first != null) {
                    val first = splitOutfits.first
                    // Outfit entries go right after the page's products, so a page with outfits
                    // grows from six to eight entries.
                    if (first!!.isNotEmpty() && first.size == 2) {
                        resultProductList.addAll(first)
                    }
                }
            }
        }
        // Written even when outFits is empty, so each call past the early return adds one key.
        outFitByPage[outFitByPage.size] = outFits
        for (product in resultProductList) {
            // index is still 0 here, so only the first two entries of the result get the flag.
            if (index < 2) {
                product.isTopFilterAvailable = enableTopFilter
            }
            index += 1
        }
        return resultProductList
    }


    @JvmStatic
    fun splitOutfits(
        pageIndex: Int,
        productList: List<TorvolioShortProduct>,
    ): Pair<List<TorvolioShortProduct>?, List<OutFit>> {
        val outfitAddedProductsList = mutableListOf<TorvolioShortProduct>()
        val outfitPairs =
            productList
                .filter { it.outfit != null }
                .toMutableList()
        // copies of the last two outfit products, marked as outfit entries of this page
        if (outfitPairs.size > 1) {
            // Walks backwards, so with outfit products A, B, C the added entries are C then B.
            for (i in outfitPairs.size - 1 downTo outfitPairs.size - 2) {
                val product = outfitPairs[i].copy()
                product.typeOutFit = true
                product.pageIndex = pageIndex
                outfitAddedProductsList.add(product)
            }
        }

        val outfits = productList.filter { it.outfit != null }.map { it.outfit!! }.toMutableList()
        return Pair(outfitAddedProductsList.toMutableList(), outfits.toMutableList())
    }
}
