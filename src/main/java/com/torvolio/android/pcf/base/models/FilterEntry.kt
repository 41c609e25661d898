/*
 * One filter value with label, value, selection flag and quantity; hex and the pattern image may
 * be null.
 */
package com.torvolio.android.pcf.base.models

interface FilterEntry<ImageResourceType : ImageResource> {

    val label: String

    val value: String

    val isSelected: Boolean

    val hex: String?

    val quantity: Int

    val imagePattern: ImageResourceType?
}
