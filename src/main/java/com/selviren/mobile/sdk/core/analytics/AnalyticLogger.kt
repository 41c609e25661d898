/*
 * Sends analytics events over HTTP: a caller passes an event builder, shouldLogEvent filters it
 * against config-file overrides and a process-wide default level, and accepted events are built
 * and posted on IO coroutines owned by this logger's own Job. The endpoint is resolved once from
 * the configuration's alternative URLs (staging in debug, production otherwise), falls back to
 * fixed URLs, and is then cached in baseUrl. A lazily created singleton backs the companion's
 * static logEvent, while create builds standalone instances tied to a parent component. Each
 * request is tagged with iid, sid and timestamp values before the JSON payload is posted.
 */
package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEventBuilder
import com.selviren.mobile.sdk.component.base.DispatcherProvider
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.AlternativeUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.AnalyticsLogLevel
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrl
import com.selviren.mobile.sdk.core.log.loge
import com.selviren.mobile.sdk.core.log.logd
import com.selviren.mobile.sdk.core.log.logw
import com.selviren.mobile.sdk.network.client.HttpClientProvider
import com.selviren.mobile.sdk.app.webview.DeviceInfo
import com.selviren.mobile.sdk.app.webview.GsonHelper
import com.selviren.mobile.sdk.app.webview.IdGenerator
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate
import kotlin.coroutines.CoroutineContext
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * AnalyticLogger
 *
 * This class handles building and logging an event for Analytics
 * */
internal class AnalyticLogger
/**
 * Private so instances come only from create or from the companion's lazily built singleton.
 */
private constructor(
    parentComponent: SdkComponent?,
    private val sessionId: String?,
    private val httpClient: OkHttpClient
) : SdkComponent, CoroutineScope {

    // When this is null, configManager below switches to the shared ConfigManager instead of the
    // parent's.
    override var parentComponent: SdkComponent? by WeakValueDelegate(parentComponent)

    // Parent of every coroutine launched by logEvent; combined with the IO dispatcher it forms
    // this scope's context.
    private val job: Job = Job()

    override val coroutineContext: CoroutineContext = job + DispatcherProvider.io()

    // Filled on the first getBaseUrl call and never recomputed once non-null, so later
    // configuration changes do not move this instance's endpoint.
    private var baseUrl: HttpUrl? = null

    // Created on first access, so every event from one logger carries the same iid value.
    private val instanceIdLazy: Lazy<String> = lazy {
        IdGenerator.nextPositiveInt().toString()
    }

    // Uses the parent's config manager when attached to a parent, the shared one otherwise
    override val configManager: ConfigManager?
        get() {
            // Reading the property once keeps the null check and the call on the same value, even
            // if the delegate's value changes between two reads.
            val parent = parentComponent
            return if (parent != null) parent.configManager else ConfigManager.getInstance(this)
        }

    internal companion object {

        /**
         * Fallback used when the config file has no analytics level override; INFO lets Info and
         * Error events through.
         */
        private var defaultLogLevel: AnalyticsLogLevel = AnalyticsLogLevel.INFO

        /**
         * Volatile so the unsynchronized first read in getInstance sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var instance: AnalyticLogger? = null

        fun setLogLevel(level: AnalyticsLogLevel) {
            defaultLogLevel = level
        }

        private fun getInstance(): AnalyticLogger {
            // Double-checked locking builds at most one singleton; it has no parent and a null
            // sessionId, so its sid comes only from each event's metadata.
            return instance ?: synchronized(this) {
                instance ?: AnalyticLogger(
                    parentComponent = null,
                    sessionId = null,
                    httpClient = HttpClientProvider.getClient()
                ).also { setInstance(it) }
            }
        }

        private fun setInstance(instance: AnalyticLogger?) {
            Companion.instance = instance
        }

        /**
         * Call this method to log an [AnalyticsEventBuilder]
         *
         * @param builder
         */
        fun logEvent(builder: AnalyticsEventBuilder.Builder) {
            // Every failure is printed and swallowed so analytics never throws into the caller;
            // the instance call's Boolean result is dropped.
            try {
                getInstance().logEvent(builder)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Creates an AnalyticLogger Object
         *
         * @param parentComponent The parent component of this analytic logger
         * @param sessionId The session id
         * @param client The Network client object to be used to make HTTPs requests
         */
        @JvmOverloads
        internal fun create(
            parentComponent: SdkComponent?,
            sessionId: String? = IdGenerator.newUuid().toString(),
            client: OkHttpClient = HttpClientProvider.getClient()
        ) = AnalyticLogger(
            parentComponent = parentComponent,
            sessionId = sessionId,
            httpClient = client
        )
    }

    // A config override beats defaultLogLevel; a null anywhere in the chain falls back. Example:
    // override ERROR with default INFO resolves to ERROR.
    private fun resolveLogLevel(): AnalyticsLogLevel {
        val configFile = configManager?.getAsset()?.data
        val logLevelOverrideFromFile =
            configFile?.configuration?.overrides?.getApplicableOverrides()?.analyticsLevelOverride

        return logLevelOverrideFromFile ?: defaultLogLevel
    }

    // Get base url
    fun getBaseUrl(): HttpUrl? {
        if (baseUrl == null) baseUrl = buildAnalyticsUrl()
        return baseUrl
    }

    fun getSessionId() = sessionId

    // An explicit alternativeUrls list wins over the config's EvtV1 list, and either may be null,
    // which resolveBaseUrl turns into a fixed URL.
    private fun buildAnalyticsUrl(alternativeUrls: ArrayList<AlternativeUrl>? = null): HttpUrl? {
        return try {
            HttpUrl.d(
                resolveBaseUrl(
                    alternativeUrls = alternativeUrls
                        ?: configManager?.getAsset()?.data?.configuration?.analytics?.findUrls(
                            ConfigConstants.UrlNames.Analytics.EvtV1
                        )?.urls
                )
            )?.let { url ->
                url.newBuilder().apply {
                    // Example: SDK version 2.6.0 gives the segment "inappsdk-android-v2.6.0",
                    // added only when q() lacks it and the URL ends with "in-app" or "in-app/".
                    val versionSegment = "inappsdk-android-v${DeviceInfo.getSdkVersion()}"
                    when {
                        !url.q().contains(versionSegment) -> {
                            if (url.toString().endsWith("in-app")) {
                                j(versionSegment)
                            } else if (url.toString().endsWith("in-app/")) {
                                j(versionSegment)
                            }
                        }
                    }
                }.build()
            } ?: run {
                // A null parse result lands here and is replaced by the fixed production URL,
                // which already ends in a version segment so nothing is added.
                loge(
                    message = "Unparsable base url, make sure you are working with right url"
                )
                HttpUrl.d("https://eu.klarnaevt.com/v1/in-app/inappsdk-android-vnull")
                    ?.newBuilder()?.build()
            }
        } catch (th: Throwable) {
            // Any exception while resolving or building gets the same production fallback.
            loge("Failed to resolve endpoints for analytics, setting production endpoints as default.")
            HttpUrl.d("https://eu.klarnaevt.com/v1/in-app/inappsdk-android-vnull")
                ?.newBuilder()?.build()
        }
    }

    // Debug builds look up STAGING entries and others PRODUCTION, with alternative and region
    // taken from klarnaComponent or the defaults; no match yields a fixed URL, and a thrown error
    // yields an empty string to buildAnalyticsUrl.
    private fun resolveBaseUrl(alternativeUrls: ArrayList<AlternativeUrl>?): String {
        return try {
            if (DebugManager.isDebug) {
                val stagingUrl = alternativeUrls?.findUrl(
                    alternative = (klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.getDefault()).alternative,
                    environment = ConfigConstants.Environment.STAGING,
                    region = (klarnaComponent?.region ?: KlarnaRegion.getDefault()).value
                )?.endpoint
                stagingUrl?.toUrl()?.toString()
                    ?: "https://frontend-event-router-eu.staging.c2c.klarna.net/v1/in-app/inappsdk-android-vnull"
            } else {
                val productionUrl = alternativeUrls?.findUrl(
                    alternative = (klarnaComponent?.resourceEndpoint
                        ?: KlarnaResourceEndpoint.getDefault()).alternative,
                    environment = KlarnaEnvironment.PRODUCTION.value,
                    region = (klarnaComponent?.region ?: KlarnaRegion.getDefault()).value
                )?.endpoint
                productionUrl?.toUrl()?.toString()
                    ?: "https://eu.klarnaevt.com/v1/in-app/inappsdk-android-vnull"
            }
        } catch (th: Throwable) {
            loge("Failed to get base url, exception: ${th.message}")
            ""
        }
    }

    /**
     * Use this method to log an event
     *
     * @param builder, event builder class to be used for creating the event
     */
    fun logEvent(builder: AnalyticsEventBuilder.Builder): Boolean {
        // The level check and the launch are guarded together, so a failure in either is logged
        // and returns false.
        try {
            if (shouldLogEvent(builder)) {
                // Make network async here
                launch(DispatcherProvider.io()) {
                    val evt = try {
                        builder.build()
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        null
                    }
                    evt?.let { submitEvent(it) }
                }
                // Returned before posting finishes, so true only means the event passed the filter
                // and was scheduled, not that it was delivered.
                return true
            }
        } catch (th: Throwable) {
            loge("Failed to log event: ${builder.eventName} - ${th.message}")
        }
        return false
    }

    // Catching everything here keeps one failed post from failing the shared Job, which would
    // cancel it and stop later launches.
    private fun submitEvent(evt: AnalyticsEventBuilder) {
        try {
            postEvent(evt)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * Determines whether an event with [builder] should be logged based on the
     * resolved [AnalyticsLogLevel].
     *
     * @param builder The event builder containing the event name and [Analytics.LogLevel].
     * @return true if the event should be logged, false otherwise.
     */
    private fun shouldLogEvent(builder: AnalyticsEventBuilder.Builder): Boolean {
        // Event names in the applicable overrides' force-log list bypass the level entirely, even
        // OFF.
        val isInWhitelist = configManager?.getAsset()?.data?.configuration?.overrides
            ?.getApplicableOverrides()?.analyticsForceLogEventsOverride
            ?.contains(builder.eventName) == true
        if (isInWhitelist) return true

        // OFF drops all, ERROR keeps only Error, INFO keeps Info and Error, ALL keeps every level;
        // a builder of any other level passes only under ALL.
        return when (resolveLogLevel()) {
            AnalyticsLogLevel.OFF -> false
            AnalyticsLogLevel.ERROR -> builder.level == Analytics.LogLevel.Error
            AnalyticsLogLevel.INFO -> {
                builder.level == Analytics.LogLevel.Info ||
                    builder.level == Analytics.LogLevel.Error
            }
            AnalyticsLogLevel.ALL -> true
        }
    }

    /**
     * Makes a post request to the analytics endpoint
     * @param evt [AnalyticsEventBuilder] built event
     */
    @Throws(IOException::class)
    private fun postEvent(
        evt: AnalyticsEventBuilder
    ) {
        // With no base URL the event is logged as failed and dropped.
        getBaseUrl()?.let {
            try {
                // The event name and the iid, sid and timestamp values go onto a copy of the
                // cached URL; sid prefers the event's metadata session id over this logger's.
                val urlBuilder = it.newBuilder().apply {
                    j(evt.eventName)
                    a("iid", instanceId)
                    a("sid", evt.metadata.session.sessionId ?: sessionId)
                    a(
                        "timestamp",
                        DeviceInfo.getTimestamp()
                    )
                }
                // The payload is serialized with GsonHelper and declared as application/json.
                val body = RequestBody.create(
                    MediaType.b("application/json"),
                    GsonHelper.toJson(evt.payload)
                )
                val request = Request.Builder()
                    .a(body)
                    .url(urlBuilder.build()).build()
                // execute blocks, which is why this runs only on the IO coroutine via submitEvent.
                val response = httpClient.newCall(request).execute()
                // A non-success response is only logged; the event is not retried.
                if (response.a()) {
                    logd("Submitted ${defaultLogLevel}: ${evt.eventName}")
                } else {
                    logw("${evt.eventName} + failed: ${response.h()}, ${response.g()}")
                }
                // Closing the response releases its connection back to the client.
                response.close()
            } catch (th: Throwable) {
                loge("Failed to post event with exception: ${th.message}")
            }
        } ?: loge(message = "Failed to post event. Analytics url was not correctly set.")
    }

    /**
     * Generated instance id to be used for
     * all analytics logging events
     */
    private val instanceId: String
        get() = instanceIdLazy.value
}
