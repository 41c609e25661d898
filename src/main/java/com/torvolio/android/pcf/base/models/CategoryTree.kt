/*
 * Categories keyed by id plus the root categories; either may be null.
 */
package com.torvolio.android.pcf.base.models

interface CategoryTree<CategoryType : Category<*>> {

    val categoryMap: Map<String, CategoryType>?

    val rootCategories: List<CategoryType>?
}
