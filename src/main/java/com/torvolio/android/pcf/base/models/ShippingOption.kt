/*
 * A named shipping option with a required id and price.
 */
package com.torvolio.android.pcf.base.models

interface ShippingOption {

    val id: String

    val name: String

    val price: Double
}
