package com.torvolio.android.pcf.base.models;

/**
 * The type is a String, not an enum, so any value may arrive.
 */
public interface FlashMessage {

    String getMessage();

    String getType();
}
