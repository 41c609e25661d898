/*
 * A labelled personalization option; choices, selected values and instruction URLs are nullable
 * string lists.
 */
package com.torvolio.android.pcf.base.models

interface PersonalizationOption {

    val id: String

    val type: String

    val label: String

    val options: List<String>?

    val selectedValue: List<String>?

    val instructionsURL: List<String>?
}
