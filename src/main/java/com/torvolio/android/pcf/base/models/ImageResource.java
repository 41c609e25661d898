package com.torvolio.android.pcf.base.models;

/**
 * Usage is a plain String, not an enum, so its values are not checked.
 */
public interface ImageResource {

    String getUrl();

    String getUsage();
}
