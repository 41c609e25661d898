package com.torvolio.android.pcf.base.models;

/**
 * An entry carries the same hex and image-pattern pair that Color does.
 */
public interface FilterEntry<ImageResourceType extends ImageResource> {

    String getLabel();

    String getValue();

    boolean isSelected();

    String getHex();

    int getQuantity();

    ImageResourceType getImagePattern();
}
