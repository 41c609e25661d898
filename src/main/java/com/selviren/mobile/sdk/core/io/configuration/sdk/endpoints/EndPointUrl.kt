package com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints

import com.google.gson.annotations.SerializedName

/**
 * A data class which encapsulates the URL parts of the remote configuration.
 *
 * @property scheme The scheme of the URL, example -> http or https
 * @property host The host name of the URL.
 * @property path The path of the URL.
 */
data class EndPointUrl(
    @SerializedName("scheme") val scheme: String,
    @SerializedName("host") val host: String,
    @SerializedName("path") var path: String
)
