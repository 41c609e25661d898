package com.torvolio.android.pcf.base.models;

public interface Address {

    String getId();

    String getFirstName();

    String getLastName();

    String getPhone();

    String getAddress1();

    String getAddress2();

    String getCity();

    String getState();

    String getZip();

    String getCountry();

    /**
     * Boxed Boolean, so this may return null; unboxing it directly can throw.
     */
    Boolean getSave();

    Boolean isPrimary();
}
