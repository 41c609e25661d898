/*
 * A shipment whose address and shipping option may each be null.
 */
package com.torvolio.android.pcf.base.models

interface Shipment<AddressType : Address, ShippingOptionType : ShippingOption> {

    val id: String

    val shippingAddress: AddressType?

    val shippingOption: ShippingOptionType?
}
