/*
 * Lists the environments the SDK can run in and maps each to the configuration model's environment
 * value, with PRODUCTION as the companion's default.
 */
package com.selviren.mobile.sdk.api;

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Enum to define the environment the Mobile SDK should be used in.
 */
public enum KlarnaEnvironment {
    /**
     * DEMO has no configuration environment, so getValue returns null for it, and callers of that
     * getter must handle the null case.
     */
    DEMO(null),
    PLAYGROUND(ConfigConstants.Environment.PLAYGROUND),
    PRODUCTION(ConfigConstants.Environment.PRODUCTION),
    STAGING(ConfigConstants.Environment.STAGING);

    public static final KlarnaEnvironmentCompanion Companion = new KlarnaEnvironmentCompanion();
    private final ConfigConstants.Environment value;

    /**
     * Nullable only because of DEMO; the other three always carry a value.
     */
    @Nullable
    public final ConfigConstants.Environment getValue$klarna_mobile_sdk_fullRelease() {
        return this.value;
    }

    KlarnaEnvironment(ConfigConstants.Environment value) {
        this.value = value;
    }

    /**
     * Holds the default value for {@code KlarnaEnvironment}
     *
     */
    public static final class KlarnaEnvironmentCompanion {
        @NotNull
        public final KlarnaEnvironment getDefault() {
            return KlarnaEnvironment.PRODUCTION;
        }

        private KlarnaEnvironmentCompanion() {
        }

    }
}
