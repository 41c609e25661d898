package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.osm.OsmClientParams;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - OSM object. It contains the relevant fields related to
 * the associated action.
 *
 * @param osmClientParams Parameters of the OSM client.
 * @param browserUrl A browser URL.
 * @param endpoint An endpoint.
 *
 * @see Payload
 */


public final class OSMPayload implements Payload {

    public static final Companion Companion = new Companion();

    /**
     * Required and checked in the constructor; getFields flattens it into separate keys instead of
     * storing it as one value.
     */
    private final OsmClientParams osmClientParams;

    private final String browserUrl;

    private final String endpoint;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * osmClientParams must be non-null and the check throws otherwise; browserUrl and endpoint are
     * optional. The message name is fixed to "osm".
     */
    public OSMPayload(OsmClientParams osmClientParams, String browserUrl, String endpoint) {
        Intrinsics.checkNotNullParameter(osmClientParams, "osmClientParams");
        this.osmClientParams = osmClientParams;
        this.browserUrl = browserUrl;
        this.endpoint = endpoint;
        this.name = "osm";
    }

    /**
     * purchaseAmount is written as a decimal integer via longValue, for example 1500 gives "1500".
     * environment and region are written as enum constant names or null. All nine keys are always
     * present.
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("clientId", osmClientParams.getClientId()),
            TuplesKt.to("placementKey", osmClientParams.getPlacementKey()),
            TuplesKt.to("locale", osmClientParams.getLocale()),
            TuplesKt.to("purchaseAmount", osmClientParams.getPurchaseAmount() == null ? null : String.valueOf(osmClientParams.getPurchaseAmount().longValue())),
            TuplesKt.to("environment", osmClientParams.getEnvironment() == null ? null : osmClientParams.getEnvironment().name()),
            TuplesKt.to("region", osmClientParams.getRegion() == null ? null : osmClientParams.getRegion().name()),
            TuplesKt.to("theme", osmClientParams.getTheme().name()),
            TuplesKt.to("browserUrl", browserUrl),
            TuplesKt.to("endpoint", endpoint)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OSMPayload)) {
            return false;
        }
        OSMPayload that = (OSMPayload) other;
        return (
            Intrinsics.areEqual(osmClientParams, that.osmClientParams)
            && Intrinsics.areEqual(browserUrl, that.browserUrl)
            && Intrinsics.areEqual(endpoint, that.endpoint)
        );
    }

    @Override
    public int hashCode() {
        int result = (osmClientParams == null ? 0 : osmClientParams.hashCode());
        result = 31 * result + (browserUrl == null ? 0 : browserUrl.hashCode());
        result = 31 * result + (endpoint == null ? 0 : endpoint.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OSMPayload(" +
            "osmClientParams=" + osmClientParams + ", " +
            "browserUrl=" + browserUrl + ", " +
            "endpoint=" + endpoint + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Calls {@link #create} with null for every argument whose bit is set in the mask.
         */
        public static OSMPayload create$default(Companion companion, OsmClientParams osmClientParams, String browserUrl, String endpoint, int mask, Object marker) {
            // Bit 2 nulls browserUrl and bit 4 nulls endpoint; osmClientParams has no bit and is
            // always passed through. For example, mask 6 passes null for both optional values.
            return companion.create(osmClientParams, (mask & 2) != 0 ? null : browserUrl, (mask & 4) != 0 ? null : endpoint);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param osmClientParams Parameter that holds the OSM client parameters.
         * @param browserUrl A browser URL.
         * @param endpoint An endpoint.
         *
         * @return OSMPayload: An OSMPayload object holding the given values.
         */
        public final OSMPayload create(OsmClientParams osmClientParams, String browserUrl, String endpoint) {
            // Checked again here, so a null from a caller fails before construction.
            Intrinsics.checkNotNullParameter(osmClientParams, "osmClientParams");
            return new OSMPayload(osmClientParams, browserUrl, endpoint);
        }
    }
}
