/*
 * Merges analytics endpoint settings from an override into those read from the config file, and
 * hands the merged EndPoints to d.a.d().a. Each of the test URL, prod URL and level comes from the
 * override when it is non-null, and otherwise from the file's klarnaSdk analytics. A non-null
 * override level is also passed to d.a.a before the merge. A null override, or one with no
 * analytics, does nothing. Any Throwable raised along the way is caught and reported through two
 * calls rather than propagated.
 */
package com.selviren.mobile.sdk.core.io.configuration.overrides;

import com.selviren.mobile.sdk.a.a.c;
import com.selviren.mobile.sdk.a.a.d;
import com.selviren.mobile.sdk.a.e.b_2;
import com.selviren.mobile.sdk.core.io.configuration.ConfigFile;
import com.selviren.mobile.sdk.core.io.configuration.Configuration;
import com.selviren.mobile.sdk.core.io.configuration.KlarnaSDK;
import com.selviren.mobile.sdk.core.io.configuration.sdk.OverrideProperty;
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl;
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints;
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.Level;

/**
 * The Analytics Override Handler
 * Will override analytics properties
 */

public final class AnalyticsOverrideHandler implements OverrideFeatureHandler {

    /**
     * Handles analytics override
     * @param configFile The original [ConfigFile] object
     * @param override The [OverrideProperty] object holding the analytics values to apply
     *
     */
    @Override
    public void handle(ConfigFile configFile, OverrideProperty override) {
        try {
            if (override != null) {
                EndPoints overrideAnalytics = override.getAnalytics();
                if (overrideAnalytics != null) {
                    Level overrideLevel = overrideAnalytics.getLevel();
                    if (overrideLevel != null) {
                        // This runs before the file settings are read, so it has already happened
                        // even if the merge below throws.
                        d.a.a(overrideLevel);
                    }

                    // Stays null when configFile, its configuration or its klarnaSdk is null. The
                    // merged values then come from the override alone and may themselves be null.
                    EndPoints fileAnalytics = null;
                    if (configFile != null) {
                        Configuration configuration = configFile.getConfiguration();
                        if (configuration != null) {
                            KlarnaSDK klarnaSDK = configuration.getKlarnaSdk();
                            if (klarnaSDK != null) {
                                fileAnalytics = klarnaSDK.getAnalytics();
                            }
                        }
                    }

                    // Values missing from the override fall back to the file's analytics settings
                    EndPointUrl testEndPointUrl = overrideAnalytics.getTestEndpointUrl();
                    if (testEndPointUrl == null && fileAnalytics != null) {
                        testEndPointUrl = fileAnalytics.getTestEndpointUrl();
                    }

                    EndPointUrl prodEndPointUrl = overrideAnalytics.getProdEndPointUrl();
                    if (prodEndPointUrl == null && fileAnalytics != null) {
                        prodEndPointUrl = fileAnalytics.getProdEndPointUrl();
                    }

                    // Example: with no override level and a file level L, the earlier level call
                    // is skipped and L is merged here.
                    Level analyticsLevel = overrideAnalytics.getLevel();
                    if (analyticsLevel == null && fileAnalytics != null) {
                        analyticsLevel = fileAnalytics.getLevel();
                    }

                    EndPoints newAnalytics = new EndPoints(testEndPointUrl, prodEndPointUrl, analyticsLevel);
                    d.a.d().a(newAnalytics);
                }
            }
        } catch (Throwable throwable) {
            // getMessage() may return null, which the string concatenation renders as the text
            // null.
            String errorMessage = "Failed to handle analytics config override, exception: " + throwable.getMessage();
            b_2.c(this, errorMessage);
            c.a(this, com.selviren.mobile.sdk.a.a.b_2.a(this, "failedToOverrideAnalytics", errorMessage));
        }
    }
}
