/*
 * Holds four nullable search and department strings, any of which may be absent.
 */
package com.torvolio.android.api.entities.requests

data class AnalyticsRequest(
    val searchQuery: String?,
    val searchResults: String?,
    val deptNumber: String?,
    val subDeptNumber: String?
)
