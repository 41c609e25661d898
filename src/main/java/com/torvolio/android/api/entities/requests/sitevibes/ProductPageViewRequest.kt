/*
 * Records one viewed product's id, name, categories, page and image URLs and price for an app
 * session.
 */
package com.torvolio.android.api.entities.requests.sitevibes

data class ProductPageViewRequest(
    val app_id: String,
    val user_session_id: String,
    val id: String,
    val name: String,
    val categories: List<String>,
    val url: String,
    val image_url: String,
    val price: Double
)
