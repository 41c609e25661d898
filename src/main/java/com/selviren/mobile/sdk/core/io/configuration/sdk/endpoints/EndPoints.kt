/*
 * Gson-mapped endpoint settings: optional test and production URLs plus a level, each null when
 * absent.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints

import com.google.gson.annotations.SerializedName

data class EndPoints(
    @SerializedName("test-endpoint-url") val testEndpointUrl: EndPointUrl?,
    @SerializedName("prod-endpoint-url") val prodEndPointUrl: EndPointUrl?,
    @SerializedName("level") val level: Level?
)
