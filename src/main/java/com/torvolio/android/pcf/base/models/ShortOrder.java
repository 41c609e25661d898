package com.torvolio.android.pcf.base.models;

import org.threeten.bp.o;

/**
 * This summarizes an order with its totals, counts and status, but without items, addresses or
 * payments.
 */
public interface ShortOrder<OrderStatusType extends OrderStatus> {

    String getId();

    o getLastUpdated();

    int getItemTotalCount();

    double getSubTotal();

    int getItemCount();

    double getTax();

    OrderStatusType getStatus();

    o getOrderDate();

    double getTotal();

    double getTotalAdjustment();
}
