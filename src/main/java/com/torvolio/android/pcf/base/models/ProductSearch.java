package com.torvolio.android.pcf.base.models;

import java.util.List;

public interface ProductSearch<FilterType extends Filter<?>, ProductType extends ShortProduct<?>, SortOptionType extends SortOption> {

    List<FilterType> getFilters();

    List<ProductType> getProducts();

    List<SortOptionType> getSortOptions();

    /**
     * The total is a separate int, so it need not equal the size of getProducts.
     */
    int getTotalResults();
}
