/*
 * A category linking parents and subcategories by id; images, tags and both id lists may be null.
 */
package com.torvolio.android.pcf.base.models

interface Category<ImageResourceType : ImageResource> {

    val id: String

    val name: String

    val images: List<ImageResourceType>?

    val tags: List<String>?

    val subCategoryIds: List<String>?

    val parentCategoryIds: List<String>?
}
