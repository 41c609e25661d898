/*
 * Pairs a card account number with its security code in one value.
 */
package com.torvolio.android.api.entities.requests

data class CardEncryptionRequest(
    val paymentAccountNumber: String,
    val cardSecurityCode: String
)
