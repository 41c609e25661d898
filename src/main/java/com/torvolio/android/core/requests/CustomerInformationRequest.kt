/*
 * Holds a single email address as an immutable value with data-class equality, hashing and copy.
 */
package com.torvolio.android.core.requests

data class CustomerInformationRequest(
        val email: String
)
