/*
 * A read-only address with name and phone; only id is non-null, every other field, flags included,
 * may be null.
 */
package com.torvolio.android.pcf.base.models

interface Address {

    val id: String

    val firstName: String?

    val lastName: String?

    val phone: String?

    val address1: String?

    val address2: String?

    val city: String?

    val state: String?

    val zip: String?

    val country: String?

    val save: Boolean?

    val isPrimary: Boolean?
}
