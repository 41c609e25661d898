/*
 * Builds the SDK's dependency scopes, each mapping a Java class to a ProviderBinding lambda that
 * constructs the instance and pulls its own dependencies through InstanceResolver.resolve with the
 * resolver context passed in as `it`. Many bindings resolve types bound in a different module:
 * Requester and ApiRequester come from createAppModule, FormQueries, FormDao and FeedbackQueue
 * from databaseModule, and CoroutineScope from asyncModule. Resolution therefore succeeds only
 * when the scope handed to a provider can reach those other modules too. Private helpers at the
 * end gather device and app facts, a persisted unique id and a Volley RequestQueue for these
 * bindings.
 */
package com.lorrovia.sdk.ubform.injection

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.squareup.moshi.Moshi
import com.lorrovia.sdk.ubform.AppInfo
import com.lorrovia.sdk.ubform.PlayStoreInfo
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.SdkVersionProvider
import com.lorrovia.sdk.ubform.eventengine.EventEngine
import com.lorrovia.sdk.ubform.network.ApiRequester
import com.lorrovia.sdk.ubform.network.ApiRequesterImpl
import com.lorrovia.sdk.ubform.network.Tls12SocketFactory
import com.lorrovia.sdk.ubform.network.http.HttpRequestFactory
import com.lorrovia.sdk.ubform.network.http.Requester
import com.lorrovia.sdk.ubform.network.http.ResponseHandler
import com.lorrovia.sdk.ubform.network.http.VolleyRequester
import com.lorrovia.sdk.ubform.network.mapper.FormMapper
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignService
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignSubmissionManager
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignSyncer
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaManagerImpl
import com.lorrovia.sdk.ubform.sdk.featurebilla.FormApi
import com.lorrovia.sdk.ubform.sdk.featurebilla.FormRepository
import com.lorrovia.sdk.ubform.sdk.featurebilla.FormStream
import com.lorrovia.sdk.ubform.sdk.featurebilla.FormStreamProvider
import com.lorrovia.sdk.ubform.sdk.featurebilla.SettingsRepository
import com.lorrovia.sdk.ubform.sdk.feedback.FeedbackManager
import com.lorrovia.sdk.ubform.sdk.feedback.FeedbackQueueRepository
import com.lorrovia.sdk.ubform.sdk.feedback.FeedbackRepository
import com.lorrovia.sdk.ubform.sdk.feedback.FeedbackService
import com.lorrovia.sdk.ubform.sdk.feedback.ScreenshotManager
import com.lorrovia.sdk.ubform.sdk.remoteconfig.RemoteConfigRepository
import com.lorrovia.sdk.ubform.sdk.remoteconfig.RemoteConfigService
import com.lorrovia.sdk.ubform.store.DatabaseHelper
import com.lorrovia.sdk.ubform.store.forms.FormDao
import com.lorrovia.sdk.ubform.store.forms.SqliteFormDao
import com.lorrovia.sdk.ubform.queue.FeedbackQueue
import com.lorrovia.sdk.ubform.queue.SqliteFeedbackQueue
import com.lorrovia.sdk.ubform.store.sqlite.FormQueries
import com.lorrovia.sdk.ubform.store.sqlite.SqliteFormQueries
import com.lorrovia.sdk.ubform.telemetry.SqliteTelemetryDataSource
import com.lorrovia.sdk.ubform.telemetry.TelemetryDataSource
import com.lorrovia.sdk.ubform.telemetry2.TelemetryClient
import com.lorrovia.sdk.ubform.telemetry2.TelemetryClientImpl
import com.lorrovia.sdk.ubform.telemetry2.TelemetryStorage
import com.lorrovia.sdk.ubform.telemetry2.TelemetryStorageImpl
import com.lorrovia.sdk.ubform.utils.Logger
import com.lorrovia.sdk.ubform.utils.Telemetry
import com.lorrovia.sdk.ubform.utils.device.DeviceUtils
import java.security.GeneralSecurityException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Telemetry storage, the IO coroutine scope and remote config; the remote config service depends
 * on Requester and ApiRequester, which this scope does not bind itself.
 */
internal fun asyncModule(): Scope = ScopeBuilder.build {
    bindings[TelemetryStorage::class.java] = ProviderBinding {
        TelemetryStorageImpl()
    }
    // Scope backed by Dispatchers.IO; TelemetryClient here, FeedbackManager and
    // CampaignSubmissionManager all resolve this binding for their coroutine work.
    bindings[CoroutineScope::class.java] = ProviderBinding {
        CoroutineScope(Dispatchers.IO)
    }
    bindings[TelemetryClient::class.java] = ProviderBinding {
        TelemetryClientImpl(
            coroutineScope = InstanceResolver.resolve(it, CoroutineScope::class.java),
            storage = InstanceResolver.resolve(it, TelemetryStorage::class.java),
        )
    }
    bindings[RemoteConfigService::class.java] = ProviderBinding {
        RemoteConfigService(
            InstanceResolver.resolve(it, Requester::class.java),
            InstanceResolver.resolve(it, ApiRequester::class.java)
        )
    }
    bindings[RemoteConfigRepository::class.java] = ProviderBinding {
        RemoteConfigRepository(
            remoteConfigService = InstanceResolver.resolve(it, RemoteConfigService::class.java),
        )
    }
}

/**
 * A non-null requester replaces the Volley-based one. The default playStoreInfo is computed when
 * this function is called, not when the binding is resolved.
 */
internal fun createAppModule(context: Context, appKey: String, requester: Requester? = null, playStoreInfo: PlayStoreInfo = createPlayStoreInfo(context)) =
    ScopeBuilder.build {
        // getRequestQueue runs inside the provider lambda, so the queue is built when this binding
        // is invoked rather than when the scope is assembled.
        bindings[RequestQueue::class.java] = ProviderBinding { getRequestQueue(context) }
        bindings[AppInfo::class.java] = ProviderBinding { createAppInfo(context, appKey) }
        // Hands back the single PlayStoreInfo object captured at module creation.
        bindings[PlayStoreInfo::class.java] = ProviderBinding { playStoreInfo }
        // When a requester was passed in, it is returned as is and this provider never resolves
        // RequestQueue.
        bindings[Requester::class.java] = ProviderBinding {
            requester
                ?: VolleyRequester(
                    InstanceResolver.resolve(it, RequestQueue::class.java),
                    HttpRequestFactory()
                )
        }
        bindings[ResponseHandler::class.java] = ProviderBinding {
            ResponseHandler()
        }
        bindings[ApiRequester::class.java] = ProviderBinding {
            // Reports the device API level, for example 33 on an Android 13 device.
            ApiRequesterImpl(sdkVersionProvider = object : SdkVersionProvider {
                override fun sdkVersion(): Int = Build.VERSION.SDK_INT
            }, responseHandler = InstanceResolver.resolve(it, ResponseHandler::class.java))
        }
    }

/**
 * Feedback wiring; FeedbackRepository needs FormQueries and FeedbackQueue from databaseModule, and
 * FeedbackManager needs CoroutineScope from asyncModule and AppInfo from createAppModule.
 */
internal fun sdkModule(context: Context) = ScopeBuilder.build {
    // dataModule binds Telemetry as well, so each of these scopes carries its own Telemetry
    // binding.
    bindings[Telemetry::class.java] = ProviderBinding {
        Telemetry()
    }

    bindings[FeedbackService::class.java] = ProviderBinding {
        FeedbackService(
            InstanceResolver.resolve(it, Requester::class.java),
            InstanceResolver.resolve(it, ApiRequester::class.java)
        )
    }
    bindings[FeedbackRepository::class.java] = ProviderBinding {
        FeedbackRepository(
            InstanceResolver.resolve(it, FeedbackService::class.java),
            InstanceResolver.resolve(it, FormQueries::class.java)
        )
    }
    // The screenshot always goes to the fixed file name feedback_screenshot.jpg, located through
    // DeviceUtils.getFile with the captured context.
    bindings[ScreenshotManager::class.java] = ProviderBinding {
        ScreenshotManager(
            DeviceUtils.getFile(context, "feedback_screenshot.jpg"),
            InstanceResolver.resolve(it, FeedbackRepository::class.java)
        )
    }
    bindings[FeedbackQueueRepository::class.java] = ProviderBinding {
        FeedbackQueueRepository(
            InstanceResolver.resolve(it, FeedbackService::class.java),
            InstanceResolver.resolve(it, FeedbackQueue::class.java)
        )
    }
    bindings[FeedbackManager::class.java] = ProviderBinding {
        // Receives the application context instead of the context given to sdkModule, so the
        // manager keeps no reference to a shorter-lived one.
        FeedbackManager(
            context.applicationContext,
            InstanceResolver.resolve(it, AppInfo::class.java),
            InstanceResolver.resolve(it, FeedbackService::class.java),
            InstanceResolver.resolve(it, FeedbackQueue::class.java),
            InstanceResolver.resolve(it, Telemetry::class.java),
            InstanceResolver.resolve(it, CoroutineScope::class.java)
        )
    }
}

internal fun dataModule(): Scope = ScopeBuilder.build {
    bindings[Telemetry::class.java] = ProviderBinding { Telemetry() }
    bindings[CampaignService::class.java] = ProviderBinding {
        CampaignService(
            InstanceResolver.resolve(it, Requester::class.java),
            InstanceResolver.resolve(it, ApiRequester::class.java)
        )
    }
    bindings[CampaignSubmissionManager::class.java] = ProviderBinding {
        CampaignSubmissionManager(
            InstanceResolver.resolve(it, AppInfo::class.java),
            InstanceResolver.resolve(it, CampaignService::class.java),
            InstanceResolver.resolve(it, Telemetry::class.java),
            InstanceResolver.resolve(it, CoroutineScope::class.java)
        )
    }
    bindings[CampaignStore::class.java] = ProviderBinding {
        CampaignStore(
            InstanceResolver.resolve(it, CampaignService::class.java),
            InstanceResolver.resolve(it, FormDao::class.java)
        )
    }
    // A new EventEngine is created around FormDao here, and only appKey and installSource are
    // taken from AppInfo and PlayStoreInfo; resolving CampaignSyncer therefore also builds AppInfo
    // through createAppInfo.
    bindings[CampaignSyncer::class.java] = ProviderBinding {
        CampaignSyncer(
            EventEngine(InstanceResolver.resolve(it, FormDao::class.java)),
            InstanceResolver.resolve(it, CampaignStore::class.java),
            InstanceResolver.resolve(it, CampaignSubmissionManager::class.java),
            InstanceResolver.resolve(it, AppInfo::class.java).appKey,
            InstanceResolver.resolve(it, PlayStoreInfo::class.java).installSource
        )
    }
}

internal fun serializationModule(context: Context) = ScopeBuilder.build {
    // Plain Moshi instance with no adapters registered in this scope.
    bindings[Moshi::class.java] = ProviderBinding {
        Moshi.Builder()
            .build()
    }
    // FormApi is served by FormRepository, which FormStream wraps and SettingsRepository consumes
    // in turn.
    bindings[FormApi::class.java] = ProviderBinding {
        FormRepository(
            InstanceResolver.resolve(it, Requester::class.java),
            InstanceResolver.resolve(it, ApiRequester::class.java),
            InstanceResolver.resolve(it, Moshi::class.java)
        )
    }
    bindings[FormStream::class.java] = ProviderBinding {
        FormStreamProvider(InstanceResolver.resolve(it, FormApi::class.java))
    }
    bindings[SettingsRepository::class.java] = ProviderBinding {
        FeaturebillaManagerImpl(
            InstanceResolver.resolve(it, FormStream::class.java),
            context.getUniqueId()
        )
    }
}

internal fun databaseModule(context: Context) = ScopeBuilder.build {
    // Every SQLite-backed binding below takes its database from this provider; writableDatabase
    // opens the database and may create or upgrade it on the calling thread.
    bindings[SQLiteDatabase::class.java] = ProviderBinding {
        DatabaseHelper.instance.get(context)
            .writableDatabase
    }
    bindings[TelemetryDataSource::class.java] = ProviderBinding {
        SqliteTelemetryDataSource(
            InstanceResolver.resolve(it, SQLiteDatabase::class.java)
        )
    }
    bindings[FormQueries::class.java] = ProviderBinding {
        SqliteFormQueries(
            InstanceResolver.resolve(it, SQLiteDatabase::class.java)
        )
    }
    bindings[FormDao::class.java] = ProviderBinding {
        // FormMapper is passed as an object reference, not constructed.
        SqliteFormDao(
            InstanceResolver.resolve(it, SQLiteDatabase::class.java),
            FormMapper
        )
    }
    bindings[FeedbackQueue::class.java] = ProviderBinding {
        SqliteFeedbackQueue(
            InstanceResolver.resolve(it, SQLiteDatabase::class.java)
        )
    }
}

/**
 * Collects app name, version, key and device hardware details into one AppInfo.
 */
private fun createAppInfo(context: Context, appKey: String): AppInfo {
    val applicationContext = context.applicationContext
    val packageManager = applicationContext.packageManager
    val packageInfo = DeviceUtils.getPackageInfo(applicationContext)
    // Uses the application label when the package lookup succeeds and falls back to the package
    // name when it throws NameNotFoundException.
    val appName = try {
        val applicationInfo = packageManager.getApplicationInfo(applicationContext.applicationInfo.packageName, 0)
        packageManager.getApplicationLabel(applicationInfo) as String
    } catch (e: PackageManager.NameNotFoundException) {
        packageInfo.packageName
    }

    return AppInfo(
        appName,
        packageInfo.versionName.orEmpty(),
        appKey,
        screenDensity = DeviceUtils.getScreenDensity(context),
        manufacturer = DeviceUtils.getManufacturer(context),
        deviceModel = DeviceUtils.getDeviceModel(context),
        osVersion = DeviceUtils.getOsVersion(context),
        availableRAM = DeviceUtils.getAvailableMemory(context, ActivityManager.MemoryInfo()),
        totalRAM = DeviceUtils.getTotalMemory(context, ActivityManager.MemoryInfo())
    )
}

/**
 * Install source and installer version, both read through DeviceUtils.
 */
private fun createPlayStoreInfo(context: Context) = PlayStoreInfo(
    DeviceUtils.getInstallSource(context),
    DeviceUtils.getInstallerVersion(context)
)

// Returns the stored unique id, creating and persisting a new one on first use.
private fun Context.getUniqueId(): String {
    // Private preferences file whose name comes from a string resource.
    val sharedPref = getSharedPreferences(this.getString(R.string.shared_preferences_name), Context.MODE_PRIVATE)
    val id = if (sharedPref.contains("uniqueId")) {
        // Taken only when the key exists, so the stored id is returned unchanged.
        sharedPref.getString("uniqueId", "")!!
    } else {
        // The first call generates a random UUID string.
        val uniqueID = UUID.randomUUID().toString()
        // apply updates the in-memory preferences right away and writes to disk in the background,
        // so a later call finds the key and reuses this same id.
        sharedPref.edit().putString("uniqueId", uniqueID).apply()
        uniqueID
    }
    return id
}

/**
 * Chooses the Volley network stack by API level.
 */
private fun getRequestQueue(context: Context): RequestQueue {
    // On API 19 and below, use a stack with a TLS v1.2 socket factory

    @Suppress("DEPRECATION")
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        val stack = try {
            HurlStack(null, Tls12SocketFactory())
        } catch (e: GeneralSecurityException) {
            Logger.log("Could not create new stack for TLS v1.2 ${e.message}")
            HurlStack()
        }
        Volley.newRequestQueue(context, stack)
    } else {
        // Volley picks its own default stack on newer devices.
        Volley.newRequestQueue(context)
    }
}
