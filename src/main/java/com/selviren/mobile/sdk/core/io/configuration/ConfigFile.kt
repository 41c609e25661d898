package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

/**
 * Representation of the root JSON object in the configuration file which has all important sub objects.
 */
data class ConfigFile(

    @field:SerializedName("meta")
    val meta: Meta,

    @field:SerializedName("configuration")
    val configuration: Configuration
)
