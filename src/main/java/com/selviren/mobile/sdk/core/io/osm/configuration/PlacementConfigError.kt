package com.selviren.mobile.sdk.core.io.osm.configuration

import com.google.gson.annotations.SerializedName

/**
 * OSM Placement config response error details.
 * @property errorCode Error identifier.
 * @property errorMessage Error detailed description.
 */
data class PlacementConfigError(
    @SerializedName("error_code")
    val errorCode: String?,

    @SerializedName("error_message")
    val errorMessage: String?
)
