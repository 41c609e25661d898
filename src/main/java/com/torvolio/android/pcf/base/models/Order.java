package com.torvolio.android.pcf.base.models;

import java.util.List;

import org.threeten.bp.o;

/**
 * Unlike Cart, the total and tax here are primitive doubles and can never be null.
 */
public interface Order<
        OrderStatusType extends OrderStatus,
        AddressType extends Address,
        ShipmentType extends Shipment<?, ?>,
        PaymentMethodType extends PaymentMethod<?>,
        CartItemType extends CartItem<?, ?, ?, ?>,
        AdjustmentType extends Adjustment
        > {

    int getItemCount();

    List<AdjustmentType> getAdjustments();

    double getTotalAdjustment();

    double getTax();

    double getSubTotal();

    AddressType getBillingAddress();

    /**
     * A tracking number is also available from getStatus().
     */
    String getTrackingNumber();

    List<ShipmentType> getShipments();

    OrderStatusType getStatus();

    org.threeten.bp.o getOrderDate();

    double getTotal();

    List<PaymentMethodType> getPaymentMethods();

    List<CartItemType> getOrderItems();

    String getId();

    o getLastUpdated();

    int getItemTotalCount();
}
