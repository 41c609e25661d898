/*
 * A full order, generic over its nested models. Unlike Cart, billing address, total, tax and
 * orderItems are non-null, and it adds id, orderDate and lastUpdated as threetenbp ZonedDateTime;
 * status, trackingNumber, adjustments and paymentMethods may be null, shipments may not.
 */
package com.torvolio.android.pcf.base.models

import org.threeten.bp.ZonedDateTime

interface Order<
        OrderStatusType : OrderStatus,
        AddressType : Address,
        ShipmentType : Shipment<*, *>,
        PaymentMethodType : PaymentMethod<*>,
        CartItemType : CartItem<*, *, *, *>,
        AdjustmentType : Adjustment
        > {

    val itemCount: Int

    val adjustments: List<AdjustmentType>?

    val totalAdjustment: Double

    val tax: Double

    val subTotal: Double

    val billingAddress: AddressType

    val trackingNumber: String?

    val shipments: List<ShipmentType>

    val status: OrderStatusType?

    val orderDate: ZonedDateTime

    val total: Double

    val paymentMethods: List<PaymentMethodType>?

    val orderItems: List<CartItemType>

    val id: String

    val lastUpdated: ZonedDateTime

    val itemTotalCount: Int
}
