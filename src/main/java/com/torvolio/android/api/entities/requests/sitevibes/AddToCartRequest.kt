/*
 * Names one item by id and a quantity for an app session's cart.
 */
package com.torvolio.android.api.entities.requests.sitevibes

data class AddToCartRequest(
    val app_id: String,
    val user_session_id: String,
    val id: String,
    val quantity: Int
)
