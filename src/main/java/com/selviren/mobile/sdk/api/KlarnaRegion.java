package com.selviren.mobile.sdk.api;

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Enum to define the Region to open the correct configuration.
 *
 * EU - Europe
 * NA - US
 * OC - Oceania
 */
public enum KlarnaRegion {

    /**
     * Every constant passes a region, even though getValue is declared nullable.
     */
    EU(ConfigConstants.Region.EU),
    NA(ConfigConstants.Region.NA),
    OC(ConfigConstants.Region.OC);

    public static final KlarnaRegionCompanion Companion = new KlarnaRegionCompanion();
    private final ConfigConstants.Region value;

    @Nullable
    public final ConfigConstants.Region getValue$klarna_mobile_sdk_fullRelease() {
        return this.value;
    }

    private KlarnaRegion(ConfigConstants.Region value) {
        this.value = value;
    }


    /**
     * Holds the default value for {@code KlarnaRegion}
     */
    public static final class KlarnaRegionCompanion {
        @NotNull
        public final KlarnaRegion getDefault() {
            // getDefault always returns EU.
            return KlarnaRegion.EU;
        }

        private KlarnaRegionCompanion() {
        }

    }
}
