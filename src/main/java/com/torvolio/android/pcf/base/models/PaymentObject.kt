/*
 * Card details; only number is required, while name, card type and expiry may be null.
 */
package com.torvolio.android.pcf.base.models

interface PaymentObject {

    val nameOnCard: String?

    val cardType: String?

    val number: String

    val expirationMonth: String?

    val expirationYear: String?
}
