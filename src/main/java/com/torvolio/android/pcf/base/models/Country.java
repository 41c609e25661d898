package com.torvolio.android.pcf.base.models;

/**
 * A country exposes only two Strings: an id and a name.
 */
public interface Country {

    String getId();

    String getName();
}
