package com.torvolio.android.pcf.base.models;

/**
 * A color is given both as a hex String and as an image resource.
 */
public interface Color<ImageResourceType extends ImageResource> {

    String getId();

    String getLabel();

    String getHex();

    ImageResourceType getImagePattern();
}
