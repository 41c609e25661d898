package com.torvolio.android.pcf.base.models;

import java.util.List;

public interface Category<ImageResourceType extends ImageResource> {

    String getId();

    String getName();

    List<ImageResourceType> getImages();

    List<String> getTags();

    /**
     * Subcategory and parent links are id strings, not Category objects.
     */
    List<String> getSubCategoryIds();

    List<String> getParentCategoryIds();
}
