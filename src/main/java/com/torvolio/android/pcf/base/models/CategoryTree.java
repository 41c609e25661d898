package com.torvolio.android.pcf.base.models;

import java.util.List;
import java.util.Map;

/**
 * Map values and root categories share one CategoryType, so both getters return the same class.
 */
public interface CategoryTree<CategoryType extends Category<?>> {

    Map<String, CategoryType> getCategoryMap();

    List<CategoryType> getRootCategories();
}
