/*
 * Wraps a paged social proof response with a message and status flag.
 */
package com.torvolio.android.api.entities.sitevibes

data class SocialProof(
        val message: String?,
        val status: Boolean?,
        val data: SocialProofData?
)
