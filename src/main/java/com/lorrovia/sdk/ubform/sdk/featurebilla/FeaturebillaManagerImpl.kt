/*
 * Resolves feature setting values for one user from a stream of form responses, caching each value
 * by feature id. A lookup with no cached value collects the stream, storing each entry's value if
 * all its conditions match the caller's targeting map, or null otherwise. Percentage conditions
 * hash the feature id with the user id, so the same pair always gets the same answer.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla

import com.lorrovia.sdk.ubform.logger.Logger
import com.lorrovia.sdk.ubform.sdk.form.model.FeatureCondition
import com.lorrovia.sdk.ubform.sdk.form.model.FeatureEntry
import com.lorrovia.sdk.ubform.sdk.form.model.FeatureResponse
import com.lorrovia.sdk.ubform.sdk.form.model.SettingVariable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.singleOrNull

internal class FeaturebillaManagerImpl(
    private val store: FormStream,
    private val userId: String
) : SettingsRepository {
    /**
     * Null values mark entries whose conditions failed; like missing keys, they make the next
     * lookup fetch again.
     */
    private val settingsCache: MutableMap<SettingVariable, String?> = mutableMapOf()
    private val percentageKey = "percentage"
    private val bucketSize: Double = 99.0

    override suspend fun <T> getSettingVariable(
        key: SettingVariable,
        defaultValue: T,
        targeting: Map<String, String>
    ): T {
        if (settingsCache[key] == null) {
            // The result is discarded; collecting runs only for the onEach step that fills
            // settingsCache.
            fetchFeatureFlow(targeting).singleOrNull()
        }

        // Numeric strings return as Int, so "5" gives 5; "on" stays a String, and a null or
        // missing value yields defaultValue.
        return settingsCache[key]?.let { value ->
            try {
                value.toInt() as T
            } catch (e: NumberFormatException) {
                value as T?
            }
        } ?: defaultValue
    }

    private fun fetchFeatureFlow(targeting: Map<String, String>): Flow<FeatureResponse> =
        store.forms()
            .onEach { response ->
                response.features().forEach { entry: FeatureEntry ->
                    val value = if (matchesTargeting(entry, targeting)) {
                        entry.value()
                    } else {
                        null
                    }
                    settingsCache[entry.id()] = value
                }
            }.catch {
                // Logs and ends the flow; entries cached before the failure remain.
                Logger.error("Error getting FeatureModel. Caused by: ${it.message}")
            }

    private fun matchesTargeting(
        entry: FeatureEntry,
        targeting: Map<String, String>
    ): Boolean {
        // An entry with no conditions matches, since all() on an empty list is true; a key absent
        // from targeting compares as null and fails.
        return entry.conditions().all { condition: FeatureCondition ->
            if (condition.key() == percentageKey) {
                isInRollout(entry.id().toString(), condition.value().toDouble())
            } else {
                condition.value() == targeting[condition.key()]
            }
        }
    }

    // Places the user in a stable bucket derived from the feature id and the user id.
    private fun isInRollout(id: String, percentage: Double): Boolean {
        if (percentage == 0.0) return false
        if (percentage == 100.0) return true
        // Yields 0.01 to 0.99. For example, an abs hash of 250 gives 250 % 99 = 52, then 53 / 100
        // = 0.53, which is rolled in when percentage >= 53.
        return (Math.abs((id + userId).hashCode()) % bucketSize + 1) / 100.0 <= percentage / 100.0
    }
}
