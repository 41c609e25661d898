/*
 * Names the two configuration sources the SDK can read from. Each constant pairs a remote
 * configuration JSON URL with the matching alternative constant from the configuration model, and
 * the companion's getDefault picks ALTERNATIVE_1.
 */
package com.selviren.mobile.sdk.api;

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants;

import org.jetbrains.annotations.NotNull;

/**
 * Enum to define the Alternative to open the correct configuration.
 *
 * ALTERNATIVE_1 - Alternative 1
 * ALTERNATIVE_2 - Alternative 2
 */
public enum ConfigAlternative {
    /**
     * The two constants differ only in URL host and alternative tag. The constructor takes the URL
     * first and the alternative second, so new entries must keep that argument order.
     */
    ALTERNATIVE_1("https://x.cdn.example/mobile-sdk/sdk-client-configuration/v2/configuration/config.json", ConfigConstants.Alternative.ALT1),
    ALTERNATIVE_2("https://z.cdn.example/mobile-sdk/sdk-client-configuration/v2/configuration/config.json", ConfigConstants.Alternative.ALT2);

    public static final ConfigAlternativeCompanion Companion = new ConfigAlternativeCompanion();
    private final ConfigConstants.Alternative alternative;
    private final String configUrl;

    @NotNull
    public final ConfigConstants.Alternative getAlternative$klarna_mobile_sdk_fullRelease() {
        return this.alternative;
    }

    @NotNull
    public final String getConfigUrl$klarna_mobile_sdk_fullRelease() {
        return this.configUrl;
    }

    private ConfigAlternative(String configUrl, ConfigConstants.Alternative alternative) {
        this.configUrl = configUrl;
        this.alternative = alternative;
    }

    /**
     * Holds the default value for {@code ConfigAlternative}
     */
    public static final class ConfigAlternativeCompanion {
        @NotNull
        public final ConfigAlternative getDefault() {
            // A caller that asks for the default always gets the first entry, whatever its URL.
            return ConfigAlternative.ALTERNATIVE_1;
        }

        private ConfigAlternativeCompanion() {
        }

    }
}
