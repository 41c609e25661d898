/*
 * A country with a required id and name.
 */
package com.torvolio.android.pcf.base.models

interface Country {

    val id: String

    val name: String
}
