/*
 * Reports an internal browser event, with a type and an optional close reason, as a payload named
 * "internalBrowser" with a two-entry string map. The factory offers create with both values, plus
 * a static create$default bridge that lets a caller leave out the close reason by setting a mask
 * bit. Equality and hash code depend on type and closeReason.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

/**
 * Data class that represents a {@link InternalBrowserPayload}.
 * This holds all data that relates to an [InternalBrowser].
 */
@SuppressWarnings("unused")
public final class InternalBrowserPayload implements Payload {

    private final String type;
    private final String closeReason;
    private final String payloadName;

    public InternalBrowserPayload(String type, String closeReason) {
        this.type = type;
        this.closeReason = closeReason;
        this.payloadName = "internalBrowser";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("type", type),
                p.a("closeReason", closeReason)
        );
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof InternalBrowserPayload) {
                InternalBrowserPayload dataClass = (InternalBrowserPayload) other;
                if (l.a(type, dataClass.type)
                        && l.a(closeReason, dataClass.closeReason)) {
                    return true;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds type, then closeReason, with multiplier 31, with null fields counting as 0. A
        // payload with only a type set hashes to 31 times the type's hash.
        int result = (type != null ? type.hashCode() : 0) * 31;
        return result + (closeReason != null ? closeReason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InternalBrowserPayload(type=" + type + ", closeReason=" + closeReason + ")";
    }

    public static final InternalBrowserPayloadFactory factory = new InternalBrowserPayloadFactory();

    public static final class InternalBrowserPayloadFactory {

        private InternalBrowserPayloadFactory() {
        }

        /**
         * Nothing is checked here; either argument may be null and is stored as it is.
         */
        public final InternalBrowserPayload create(String type, String closeReason) {
            return new InternalBrowserPayload(type, closeReason);
        }

        // Default-argument bridge: bit 2 of the mask means closeReason was omitted
        public static InternalBrowserPayload create$default(InternalBrowserPayloadFactory internalBrowserPayloadFactory, String type, String closeReason, int defaultsMask, Object handler) {
            // Only bit 2 is tested, so a mask of 3 also clears closeReason, and a mask of 1 leaves
            // it as passed. The handler argument plays no part.
            if ((defaultsMask & 2) != 0) {
                closeReason = null;
            }
            // Delegates to the instance's create, so the bridge adds nothing beyond the default
            // value.
            return internalBrowserPayloadFactory.create(type, closeReason);
        }
    }
}
