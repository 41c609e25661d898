/*
 * An order's status text and tracking number with a list of delivery dates.
 */
package com.torvolio.android.pcf.base.models

import org.threeten.bp.ZonedDateTime

interface OrderStatus {

    val statusText: String

    val trackingNumber: String

    val deliveryDate: List<ZonedDateTime>
}
