/*
 * Pairs a product id with a quantity; OrderDataRequest holds a list of these.
 */
package com.torvolio.android.api.entities.requests.sitevibes

data class ProductRequest(
    val id: String,
    val quantity: Int
)
