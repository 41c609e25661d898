package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.Debugging
import com.selviren.mobile.sdk.core.io.configuration.sdk.Features
import com.selviren.mobile.sdk.core.io.configuration.sdk.Initialization
import com.selviren.mobile.sdk.core.io.configuration.sdk.OSM
import com.selviren.mobile.sdk.core.io.configuration.sdk.Overrides
import com.selviren.mobile.sdk.core.io.configuration.sdk.Payments
import com.selviren.mobile.sdk.core.io.configuration.sdk.Texts
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints

/**
 * Sub object to represent the element "klarna-sdk" in the configuration file.
 */
data class KlarnaSDK(
    @field:SerializedName("initialization")
    val initialization: Initialization,
    @field:SerializedName("payments")
    val payments: Payments,
    @field:SerializedName("osm")
    val osm: OSM,
    @field:SerializedName("analytics")
    val analytics: EndPoints,
    @field:SerializedName("dev-data")
    val devData: EndPoints,
    @field:SerializedName("debugging")
    val debugging: Debugging,
    @field:SerializedName("overrides")
    val overrides: Overrides,
    @field:SerializedName("features")
    val features: Features,
    @field:SerializedName("texts")
    val texts: Texts
)
