/*
 * Holds one product's social proof message, trending type and time.
 */
package com.torvolio.android.api.entities.sitevibes

data class SocialProofItem(
        val product_id: String?,
        val social_proof_message: String?,
        val trending_type: TrendingType?,
        val trending_time: String?
)
