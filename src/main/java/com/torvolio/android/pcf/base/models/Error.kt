/*
 * An error with a required integer code and message.
 */
package com.torvolio.android.pcf.base.models

interface Error {

    val code: Int

    val message: String
}
