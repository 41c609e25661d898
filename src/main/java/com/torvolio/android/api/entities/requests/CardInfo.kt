/*
 * Card details value whose addressId defaults to null, so callers may leave it out.
 */
package com.torvolio.android.api.entities.requests

data class CardInfo(
    val type: Card,
    val nameOnCard: String,
    val cardType: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val number: String,
    val addressId: String? = null,
) {
}
