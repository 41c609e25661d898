package com.torvolio.android.pcf.base.models;

/**
 * Each shipment has exactly one address and one shipping option.
 */
public interface Shipment<AddressType extends Address, ShippingOptionType extends ShippingOption> {

    String getId();

    AddressType getShippingAddress();

    ShippingOptionType getShippingOption();
}
