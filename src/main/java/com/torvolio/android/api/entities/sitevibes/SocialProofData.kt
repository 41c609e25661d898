/*
 * Holds one page of social proof items; only the list is non-null.
 */
package com.torvolio.android.api.entities.sitevibes

data class SocialProofData(
        val page: Int?,
        val items: List<SocialProofItem>
)
