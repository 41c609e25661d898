/*
 * Groups Bopis cart items with an optional store id and analytics.
 */
package com.torvolio.android.api.entities.requests

data class AddToBopisCartRequest(

    val cartItems: List<AddToBopisCartItem>,

    val storeId: String?,

    val analytics: AnalyticsRequest?

)
