/*
 * Wraps a single account number string as an immutable request value.
 */
package com.torvolio.android.api.entities.requests

data class CardTokenizationRequest(
    val paymentAccountNumber: String
)
