package com.selviren.mobile.sdk.app.webview.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.selviren.mobile.sdk.app.analytics.event.ErrorFactory;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.logging.LoggingKt;

import org.jetbrains.annotations.NotNull;

import kotlin.f.b.l;

/**
 * Static helpers whose first parameter is the receiver Context.
 */
public final class ContextExtensionsKt {
    /**
     * Fetches night mode configuration from the context's resources configuration
     *
     * @return the night mode bits of the ui mode (0x30 masks them)
     */
    public static final int getUiNightMode(@NotNull Context $this$getDarkModeConfiguration) {
        l.d($this$getDarkModeConfiguration, "$this$getDarkModeConfiguration");
        Resources resources = $this$getDarkModeConfiguration.getResources();
        l.b(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so the result is 0x00 (undefined), 0x10 (no)
        // or 0x20 (yes). For example, uiMode 0x21 & 0x30 gives 0x20.
        return configuration.uiMode & 0x30;
    }

    /**
     * Checks if dark mode is enabled on the application context
     *
     * @return true if dark mode is present and false if not
     */
    public static final boolean isDarkModeEnabled(@NotNull Context $this$isDarkModeEnabled) {
        l.d($this$isDarkModeEnabled, "$this$isDarkModeEnabled");
        // 32 is 0x20, UI_MODE_NIGHT_YES. Undefined night mode counts as not dark.
        return getUiNightMode($this$isDarkModeEnabled) == 32;
    }

    /**
     * Read the target SDK version from the context
     *
     * @return the target SDK version
     */
    public static final int getTargetSdkVersion(@NotNull Context $this$targetSdkVersion) {
        l.d($this$targetSdkVersion, "$this$targetSdkVersion");
        return $this$targetSdkVersion.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Checks whether the host application targets SDK 30 or higher, where package visibility is limited
     *
     * @return true when limited and false when not limited
     */
    public static final boolean hasLimitedPackageVisibility(@NotNull Context $this$limitedPackageVisibility) {
        l.d($this$limitedPackageVisibility, "$this$limitedPackageVisibility");
        // 30 is Android 11 (R). From there on, package visibility filtering can make
        // resolveActivity return null even for apps that would handle the intent.
        return getTargetSdkVersion($this$limitedPackageVisibility) >= 30;
    }

    /**
     * Verifies whether the given context supports the given system feature
     *
     * @param featureName name of the feature
     * @return true when the feature is supported
     */
    public static final boolean hasSystemFeature(@NotNull Context $this$hasSystemFeature, @NotNull String featureName) {
        l.d($this$hasSystemFeature, "$this$hasSystemFeature");
        l.d(featureName, "featureName");
        return $this$hasSystemFeature.getPackageManager().hasSystemFeature(featureName);
    }

    /**
     * Starts an activity with the given intent and handles all related errors safely
     *
     * @param component the component where the call started from
     * @param intent    relative intent
     * @return boolean whether the activity was started successfully
     */
    public static final boolean startActivitySafe(@NotNull Context $this$startActivitySafe, Component component, @NotNull Intent intent) {
        l.d($this$startActivitySafe, "$this$startActivitySafe");
        l.d(intent, "intent");
        // Both failure paths return false. Only ActivityNotFoundException is also reported to the
        // component logger as externalActivityNotFound; other throwables are only logged.
        try {
            $this$startActivitySafe.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            String errorString = (("ActivityNotFoundException was thrown when trying to open external activity. error: " + e.getMessage()));
            LoggingKt.loge($this$startActivitySafe, errorString + "\nintent: " +intent);
            ComponentLogger.logError(component, ErrorFactory.createError(component, "externalActivityNotFound", errorString), null, 2, null);
        } catch (Throwable e) {
            LoggingKt.loge($this$startActivitySafe, "Failed to open external activity when trying to open external app. error: " + e.getMessage());
        }
        return false;
    }

    /**
     * Resolves the activity using the given intent and starts it if possible
     *
     * @param component      the component where the call started from
     * @param intent         relative intent
     * @param safeLaunchMode whether the activity should be started safely
     * @return boolean whether the activity could be resolved and started successfully
     */
    public static final boolean resolveAndStartActivity(@NotNull Context $this$resolveAndStartActivity, Component component, @NotNull Intent intent, boolean safeLaunchMode) {
        l.d($this$resolveAndStartActivity, "$this$resolveAndStartActivity");
        l.d(intent, "intent");
        // On API 30+ targets, resolution is skipped because it can miss visible handlers. If a
        // safe launch fails, the last branch still retries through resolveActivity.
        if (hasLimitedPackageVisibility($this$resolveAndStartActivity) && safeLaunchMode && startActivitySafe($this$resolveAndStartActivity, component, intent)) {
            return true;
        } else if (hasLimitedPackageVisibility($this$resolveAndStartActivity) && !safeLaunchMode) {
            // This start is unguarded, so ActivityNotFoundException reaches the caller.
            $this$resolveAndStartActivity.startActivity(intent);
            return true;
        } else if (intent.resolveActivity($this$resolveAndStartActivity.getPackageManager()) != null) {
            $this$resolveAndStartActivity.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

}
