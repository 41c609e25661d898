/*
 * Gson maps one named text entry, with its localizations and placeholder strings, from JSON keys
 * of the same names.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class TextItem(
    @SerializedName("name") val name: String,
    @SerializedName("localizations") val localizations: ArrayList<Localization>,
    @SerializedName("placeholders") val placeholders: ArrayList<String>
)
