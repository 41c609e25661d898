/*
 * Carries the "make-webviews-debuggable" flag, which a missing key leaves false.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("make-webviews-debuggable")
    val makeWebViewsDebuggable: Boolean
)
