/*
 * A labelled color; hex and the pattern image may each be null.
 */
package com.torvolio.android.pcf.base.models

interface Color<ImageResourceType : ImageResource> {

    val id: String

    val label: String

    val hex: String?

    val imagePattern: ImageResourceType?
}
