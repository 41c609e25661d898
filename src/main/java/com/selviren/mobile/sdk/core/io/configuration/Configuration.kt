package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

/**
 * Sub object to represent the element "configuration" in the configuration file.
 */
data class Configuration(
    @field:SerializedName("klarna-sdk")
    val klarnaSdk: KlarnaSDK
)
