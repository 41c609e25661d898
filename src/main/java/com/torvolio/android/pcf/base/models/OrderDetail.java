package com.torvolio.android.pcf.base.models;

import java.util.List;

import org.threeten.bp.o;

/**
 * Unlike Order, this holds one shipping address, one payment method and one shipping option rather
 * than lists.
 */
public interface OrderDetail<OrderStatusType extends OrderStatus, CartItemType extends CartItem<?, ?, ?, ?>,
        AddressType extends Address, PaymentMethodType extends PaymentMethod<?>, ShippingOptionType
        extends ShippingOption, AdjustmentType extends Adjustment> {

    String getId();

    o getLastUpdated();

    int getItemTotalCount();

    OrderStatusType getStatus();

    o getOrderDate();

    double getTotal();

    int getItemCount();

    double getTax();

    double getSubTotal();

    /**
     * Items come from getItems here, not from getOrderItems as in Order.
     */
    List<CartItemType> getItems();

    AddressType getShippingAddress();

    PaymentMethodType getPaymentMethod();

    ShippingOptionType getShippingOption();

    List<AdjustmentType> getAdjustments();

    double getTotalAdjustment();
}
