/*
 * A video URL with PCFDimensions that may be null.
 */
package com.torvolio.android.pcf.base.models

import com.torvolio.android.pcf.core.models.PCFDimensions

interface VideoResource {

    val url: String

    val dimensions: PCFDimensions?
}
