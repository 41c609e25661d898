/*
 * A read-only cart, generic over each nested model so an implementation picks its concrete types.
 * Items, adjustments, billing address, total, tax, customer and flash messages may be null;
 * shipments and paymentMethods are non-null lists, and itemCount, itemTotalCount, subTotal and
 * totalAdjustment are always set.
 */
package com.torvolio.android.pcf.base.models

interface Cart<
        AdjustmentType : Adjustment,
        CartItemType : CartItem<*, *, *, *>,
        AddressType : Address,
        ShipmentType : Shipment<*, *>,
        PaymentMethodType : PaymentMethod<*>,
        CustomerInformationType : CustomerInformation,
        FlashMessageType : FlashMessage
        > {

    val itemCount: Int

    val adjustments: List<AdjustmentType>?

    val totalAdjustment: Double

    val subTotal: Double

    val cartItems: List<CartItemType>?

    val costUntilFreeShipping: Double?

    val billingAddress: AddressType?

    val shipments: List<ShipmentType>

    val paymentMethods: List<PaymentMethodType>

    val total: Double?

    val tax: Double?

    val customerInformation: CustomerInformationType?

    val flashMessages: List<FlashMessageType>?

    val itemTotalCount: Int
}
