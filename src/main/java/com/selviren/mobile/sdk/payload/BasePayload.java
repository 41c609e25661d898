/*
 * Abstract Payload base that keeps a caller-supplied string map and serves it as the payload's
 * fields, while subclasses supply the rest of Payload.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePayload implements Payload {

    /**
     * Payload fields this [Payload] contains
     */
    private final Map<String, String> params;

    @Override
    public Map<String, String> getFields() {
        // Each call returns a fresh mutable copy, so edits made by a caller never reach params or
        // later callers.
        return MapsKt.toMutableMap(params);
    }

    public BasePayload(Map<String, String> params) {
        // A null map throws here, so params is never null afterwards.
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

}
