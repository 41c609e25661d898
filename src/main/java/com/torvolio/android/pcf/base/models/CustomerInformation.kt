/*
 * Customer details of a cart, holding only a required email.
 */
package com.torvolio.android.pcf.base.models

interface CustomerInformation {

    val email: String
}
