/*
 * An image URL with a required usage string.
 */
package com.torvolio.android.pcf.base.models

interface ImageResource {

    val url: String

    val usage: String
}
