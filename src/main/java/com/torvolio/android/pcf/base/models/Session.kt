/*
 * A session id paired with a customer id, both required.
 */
package com.torvolio.android.pcf.base.models

interface Session {

    val sessionId: String

    val customerId: String
}
