/*
 * Holds the payments setting that Gson reads from the "wrapper-snippet-url" JSON key as an
 * EndPointUrl.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl

internal data class Payments(
    @SerializedName("wrapper-snippet-url")
    val wrapperSnippetUrl: EndPointUrl
)
