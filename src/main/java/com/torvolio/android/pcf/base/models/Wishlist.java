package com.torvolio.android.pcf.base.models;

import java.util.List;

public interface Wishlist<ImageResourceType extends ImageResource> {

    String getId();

    String getName();

    /**
     * The item count is given directly, and no item list is exposed here.
     */
    int getItemsCount();

    List<ImageResourceType> getImages();
}
