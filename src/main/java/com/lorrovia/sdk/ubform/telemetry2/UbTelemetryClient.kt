/*
 * Collects telemetry recorders: finished recorders are buffered in memory until a storage source
 * is set, and their non-empty logs are then written through that storage on the given scope. A
 * settings repository supplies the tracking level, which is pushed to buffered recorders; level 0
 * or disabling drops the buffer and clears stored logs. Reading logs clears storage for each batch
 * and encodes only the entries that contain an "i" field.
 */
package com.lorrovia.sdk.ubform.telemetry2

import com.lorrovia.sdk.ubform.AppInfo
import com.lorrovia.sdk.ubform.sdk.featurebilla.SettingsRepository
import com.lorrovia.sdk.ubform.sdk.form.model.SettingVariable
import com.lorrovia.sdk.ubform.telemetry.TelemetryDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class UbTelemetryClient(private val scope: CoroutineScope, private val mapper: TelemetryMapper) :
    TelemetryClient {

    internal val recorders = mutableListOf<Recorder>()

    internal var form: AppInfo? = null
        private set

    private var storage: TelemetryDataSource? = null
    private var featureFlagManager: SettingsRepository? = null
    internal var isDisabled: Boolean = false
        private set
    private var trackingLevel: Int = TrackingLevel.ALL.value

    internal fun setTrackingLevel(trackingLevel: Int) {
        this.trackingLevel = trackingLevel
    }

    override fun loadFeatureFlags(appInfo: AppInfo?) {
        form = appInfo
        appInfo?.let { newAppInfo ->
            recorders.forEach { it.setAppInfo(newAppInfo) }
        }
    }

    override fun setStorage(storage: TelemetryDataSource?) {
        this.storage = storage
        // Buffered recorders are flushed to the new storage; the buffer is emptied even when
        // storage is null, so those recorders are then dropped.
        storage?.let { storeLogInDb(it, recorders.map { recorder -> recorder.log }) }
        recorders.clear()
    }

    override fun setFeatureFlagManager(manager: SettingsRepository?) {
        manager?.let {
            scope.launch {
                // The setting is read asynchronously, so recorders created before this finishes
                // keep the previous level.
                trackingLevel = it.getSettingVariable(SettingVariable.TELEMETRY, TrackingLevel.NO_TRACKING.value)
                // Level 0: drop pending recorders and stored logs
                if (trackingLevel == 0) {
                    recorders.clear()
                    storage?.clearLogs()?.collect()
                }
                recorders.forEach { recorder -> recorder.setTrackingLevel(trackingLevel) }
                // The manager is kept only after the level has been applied.
                featureFlagManager = it
            }
        }
    }

    override fun setDisabled(isDisabled: Boolean) {
        this.isDisabled = isDisabled
        if (isDisabled) {
            recorders.clear()
            scope.launch { storage?.clearLogs()?.collect() }
        }
    }

    override fun getEncodedLogs(): Flow<String> {
        // Without storage, the flow emits one empty string.
        return if (storage != null) EncodedLogsFlow(storage!!.getLogs(), storage!!) else flowOf("")
    }

    override fun createRecorder(log: JSONObject): Recorder {
        return if (isDisabled) {
            NoOpRecorder()
        } else {
            // The recorder takes the tracking level in effect when it is created; the callback
            // rechecks isDisabled because disabling may happen later.
            CvvValidationFragment(trackingLevel, log) { newRecorder ->
                if (isDisabled) return@CvvValidationFragment
                form?.let { newRecorder.setAppInfo(it) }
                // The elvis branch runs only when storage is null, since storeLogInDb returns
                // Unit.
                storage?.let { storeLogInDb(it, listOf(newRecorder.log)) } ?: recorders.add(newRecorder)
            }
        }
    }

    private fun storeLogInDb(storage: TelemetryDataSource, logs: List<JSONObject>) {
        // JSONObject.length() counts keys, so for [{}, {"a":1}] only the second object is
        // inserted.
        val filteredLogs = logs.filter { it.length() > 0 }
        if (filteredLogs.isNotEmpty()) {
            scope.launch { storage.insertLogs(filteredLogs.map { it.toString() }).collect() }
        }
    }

    private inner class EncodedLogsFlow(
        private val flow: Flow<List<String>>,
        private val storage: TelemetryDataSource
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(EncodedLogsCollector(collector))
        }
        // Clears the stored logs, then emits the entries with an "i" field encoded by the mapper
        private inner class EncodedLogsCollector(private val collector: FlowCollector<String>) : FlowCollector<List<String>> {
            override suspend fun emit(value: List<String>) {
                // Stored logs are cleared before filtering, so entries without "i" are removed
                // too; single() expects clearLogs to emit exactly one value.
                storage.clearLogs().single()
                val filteredValues = value.filter { it.contains("\"i\":") }
                // For ["{\"i\":1}", "{}"], only the first entry is encoded; with no match, an
                // empty string is emitted.
                val encodedValues = if (filteredValues.isEmpty()) "" else mapper.encode(filteredValues)
                collector.emit(encodedValues)
            }
        }
    }
}
