/*
 * Builds address requests through a builder that fills one TorvolioAddressRequest instance field
 * by field. A Builder starts either empty or copied from a TorvolioAddress. Each setter overwrites
 * one inherited AddressRequest field and returns the builder, so calls can be chained. create
 * hands back the filled instance.
 */
package com.torvolio.android.api.entities.requests;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.pcf.core.requests.AddressRequest;

/**
 * An address to save in the address book or on a cart, built with {@link Builder}.
 */
public class TorvolioAddressRequest extends AddressRequest {

    /**
     * Private, so requests come only from Builder.
     */
    private TorvolioAddressRequest() {
    }

    public static class Builder {
        private final TorvolioAddressRequest request = new TorvolioAddressRequest();

        public Builder() {
        }

        /**
         * Starts from every field of an existing address.
         */
        public Builder(TorvolioAddress address) {
            // The id is copied too, so a request built from an address keeps that address's id
            // unless setId replaces it.
            request.id = address.getId();
            request.firstName = address.getFirstName();
            request.lastName = address.getLastName();
            request.address1 = address.getAddress1();
            request.address2 = address.getAddress2();
            request.city = address.getCity();
            request.state = address.getState();
            request.zip = address.getZip();
            request.country = address.getCountry();
            request.phone = address.getPhone();
            request.isPrimary = address.isPrimary();
        }

        /**
         * Any setter can follow the copying constructor to override a single field. For example,
         * new Builder(address).setPhone(p) keeps every other copied field.
         */
        public Builder setId(String id) {
            request.id = id;
            return this;
        }

        public Builder setFirstName(String firstName) {
            request.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            request.lastName = lastName;
            return this;
        }

        public Builder setAddress1(String address1) {
            request.address1 = address1;
            return this;
        }

        public Builder setAddress2(String address2) {
            request.address2 = address2;
            return this;
        }

        public Builder setCity(String city) {
            request.city = city;
            return this;
        }

        public Builder setState(String state) {
            request.state = state;
            return this;
        }

        public Builder setZip(String zip) {
            request.zip = zip;
            return this;
        }

        public Builder setCountry(String country) {
            request.country = country;
            return this;
        }

        public Builder setPhone(String phone) {
            request.phone = phone;
            return this;
        }

        public Builder setIsPrimary(boolean isPrimary) {
            request.isPrimary = isPrimary;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a new one. Setters called after create
         * still change the returned request, and calling create twice gives the same object.
         */
        public TorvolioAddressRequest create() {
            return request;
        }
    }
}
