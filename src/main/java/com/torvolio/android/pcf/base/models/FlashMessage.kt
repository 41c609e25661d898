/*
 * A cart message whose text and type may both be null.
 */
package com.torvolio.android.pcf.base.models

interface FlashMessage {

    val message: String?

    val type: String?
}
