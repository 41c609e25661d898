/*
 * Wraps a single-product response whose data is one item, not a page.
 */
package com.torvolio.android.api.entities.sitevibes

data class SocialProofSingleProduct(
        val message: String?,
        val status: Boolean?,
        val data: SocialProofItem?
)
