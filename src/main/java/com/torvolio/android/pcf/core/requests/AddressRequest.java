package com.torvolio.android.pcf.core.requests;

/**
 * The body that creates or changes an address. The fields are sent under these names.
 */
public class AddressRequest {
    protected String id;
    protected String firstName;
    protected String lastName;
    protected String address1;
    protected String address2;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    protected String phone;
    protected boolean isPrimary;

    public String getId() {
        return id;
    }
}
