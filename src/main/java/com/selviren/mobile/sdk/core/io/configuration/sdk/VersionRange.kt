/*
 * Describes versions by a list under "eq" and string bounds under "gte" and "lte", each of which
 * may be null.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class VersionRange(
    @SerializedName("eq") val equal: ArrayList<String>?,
    @SerializedName("gte") val greaterThanOrEqual: String?,
    @SerializedName("lte") val lessThanOrEqual: String?
)
