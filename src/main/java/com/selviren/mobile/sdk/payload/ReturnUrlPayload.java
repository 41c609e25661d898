package com.selviren.mobile.sdk.payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - ReturnUrl object. It contains the return URL value.
 *
 * @param url An URL which is sent as part of a Payload.
 *
 * @see Payload
 */
public final class ReturnUrlPayload implements Payload {

    public static final Companion Companion = new Companion();

    /**
     * Stored unvalidated; any string, or null, is accepted.
     */
    private final String url;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * The message name is fixed to "returnUrl".
     */
    public ReturnUrlPayload(String url) {
        this.url = url;
        this.name = "returnUrl";
    }

    /**
     * Always holds exactly one key, "url". A null url is still emitted under that key with a null
     * value.
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("url", url)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReturnUrlPayload)) {
            return false;
        }
        ReturnUrlPayload that = (ReturnUrlPayload) other;
        return (
            Intrinsics.areEqual(url, that.url)
        );
    }

    @Override
    public int hashCode() {
        // A null url hashes to 0, matching equals, which treats two null urls as equal.
        int result = (url == null ? 0 : url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReturnUrlPayload(" +
            "url=" + url + ")";
    }

    public static final class Companion {

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param returnUrl Parameter that holds the return URL value.
         *
         * @return ReturnUrlPayload: A ReturnUrlPayload object holding the URL.
         */
        public final ReturnUrlPayload create(String returnUrl) {
            // Forwards the value unchanged; no URL parsing or checking is done here.
            return new ReturnUrlPayload(returnUrl);
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
