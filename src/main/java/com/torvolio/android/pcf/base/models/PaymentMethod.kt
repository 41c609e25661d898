/*
 * A typed payment with a required payment object and an amount that may be null.
 */
package com.torvolio.android.pcf.base.models

interface PaymentMethod<PaymentObjectType : PaymentObject> {

    val id: String

    val type: String

    val amount: Double?

    val paymentObject: PaymentObjectType
}
