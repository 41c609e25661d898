/*
 * Order fields without items, shipments, addresses or payments: ids, counts, totals and threetenbp
 * dates, with only status nullable.
 */
package com.torvolio.android.pcf.base.models

import org.threeten.bp.ZonedDateTime

interface ShortOrder<OrderStatusType : OrderStatus> {

    val id: String

    val lastUpdated: ZonedDateTime

    val itemTotalCount: Int

    val subTotal: Double

    val itemCount: Int

    val tax: Double

    val status: OrderStatusType?

    val orderDate: ZonedDateTime

    val total: Double

    val totalAdjustment: Double
}
