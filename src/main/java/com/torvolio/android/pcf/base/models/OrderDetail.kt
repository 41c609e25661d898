/*
 * One order's details with a single shipping address, payment method and shipping option, each
 * nullable, in place of Order's lists. Items and adjustments are non-null lists, status is the
 * only other nullable field, and dates are threetenbp ZonedDateTime values.
 */
package com.torvolio.android.pcf.base.models

import org.threeten.bp.ZonedDateTime

interface OrderDetail<OrderStatusType : OrderStatus, CartItemType : CartItem<*, *, *, *>,
        AddressType : Address, PaymentMethodType : PaymentMethod<*>, ShippingOptionType
        : ShippingOption, AdjustmentType : Adjustment> {

    val id: String

    val lastUpdated: ZonedDateTime

    val itemTotalCount: Int

    val status: OrderStatusType?

    val orderDate: ZonedDateTime

    val total: Double

    val itemCount: Int

    val tax: Double

    val subTotal: Double

    val items: List<CartItemType>

    val shippingAddress: AddressType?

    val paymentMethod: PaymentMethodType?

    val shippingOption: ShippingOptionType?

    val adjustments: List<AdjustmentType>

    val totalAdjustment: Double
}
