package com.torvolio.android.pcf.base.models;

import java.util.List;

/**
 * Each type parameter lets an implementation return its own model classes; wildcards leave the
 * nested parameters of items, shipments and payments unbound.
 */
public interface Cart<
        AdjustmentType extends Adjustment,
        CartItemType extends CartItem<?, ?, ?, ?>,
        AddressType extends Address,
        ShipmentType extends Shipment<?, ?>,
        PaymentMethodType extends PaymentMethod<?>,
        CustomerInformationType extends CustomerInformation,
        FlashMessageType extends FlashMessage
        > {

    int getItemCount();

    List<AdjustmentType> getAdjustments();

    double getTotalAdjustment();

    double getSubTotal();

    List<CartItemType> getCartItems();

    /**
     * Boxed Double, like getTotal and getTax, so callers must handle null before unboxing.
     */
    Double getCostUntilFreeShipping();

    AddressType getBillingAddress();

    List<ShipmentType> getShipments();

    List<PaymentMethodType> getPaymentMethods();

    Double getTotal();

    Double getTax();

    CustomerInformationType getCustomerInformation();

    List<FlashMessageType> getFlashMessages();

    int getItemTotalCount();
}
