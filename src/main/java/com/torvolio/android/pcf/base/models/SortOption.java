package com.torvolio.android.pcf.base.models;

public interface SortOption {

    String getSort();

    String getLabel();

    /**
     * The sort field and its order are separate Strings.
     */
    String getOrder();

    boolean isSelected();
}
