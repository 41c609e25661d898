/*
 * Links an order id and its list of product id and quantity pairs to an app session.
 */
package com.torvolio.android.api.entities.requests.sitevibes

data class OrderDataRequest(
    val app_id: String,
    val user_session_id: String,
    val order_id: String,
    val products: List<ProductRequest>
)
