/*
 * Names six message kinds, each paired with a fixed string that getValue returns; this enum
 * defines no lookup from a string back to a constant.
 */
package com.torvolio.android.api.entities;

public enum MessageTypes {

    PAYMENT_METHOD_REQUIRED ("PaymentMethodRequired"),
    BILLING_ADDRESS_REQUIRED ("BillingAddressRequired"),
    SHIPPING_ADDRESS_REQUIRED ("ShippingAddressRequired"),
    SAME_DAY_DELIVERY_CONVERSION ("SameDayDeliveryConversion"),
    SHIP_TO_STORE_CONVERSION ("ShipToStoreConversion"),
    PRODUCT_ITEM_NOT_AVAILABLE("ProductItemNotAvailable");

    private final String value;

    MessageTypes(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

}
