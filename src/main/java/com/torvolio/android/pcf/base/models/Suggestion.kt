/*
 * Term suggestions and category ids, either list nullable.
 */
package com.torvolio.android.pcf.base.models

interface Suggestion {

    val termSuggestions: List<String>?

    val categoryIds: List<String>?
}
