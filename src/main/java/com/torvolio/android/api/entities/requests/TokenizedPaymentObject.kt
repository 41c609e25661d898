/*
 * Bundles a card's holder name, type, expiry, number and token into one immutable value.
 */
package com.torvolio.android.api.entities.requests

data class TokenizedPaymentObject(
    val nameOnCard: String,
    val cardType: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val number: String,
    val creditCardToken: String
)
