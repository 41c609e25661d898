/*
 * Wraps a single card security code string as an immutable request value.
 */
package com.torvolio.android.api.entities.requests

data class CvvValidateRequest(
    val cardSecurityCode: String
)
