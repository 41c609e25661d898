/*
 * Groups optional app, OS and SDK version ranges, and Gson leaves any absent key null.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class VersionItem(
    @SerializedName("app") val app: VersionRange?,
    @SerializedName("os") val os: VersionRange?,
    @SerializedName("sdk") val sdk: VersionRange?
)
