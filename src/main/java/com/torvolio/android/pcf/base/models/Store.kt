/*
 * A store with required address and coordinate; only hours may be null.
 */
package com.torvolio.android.pcf.base.models

interface Store<AddressType : Address, CoordinateType : Coordinate> {

    val id: String

    val name: String

    val description: String

    val hours: String?

    val address: AddressType

    val coordinate: CoordinateType
}
