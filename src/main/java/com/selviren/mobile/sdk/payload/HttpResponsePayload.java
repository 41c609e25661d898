/*
 * Holds an HTTP response's status, headers and message as text under the payload name
 * "httpResponse". The factory's create takes those three keys from a parameter map, and getFields
 * returns a new ordered map with only the non-null values. No equals or hashCode override exists,
 * so equality is by object identity.
 */
package com.selviren.mobile.sdk.payload;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.f.b.l;

/**
 * Class that represents a {@link HttpResponsePayload}.
 * This holds all data that relates to an HTTP Response flow
 */
@SuppressWarnings("unused")
public final class HttpResponsePayload implements Payload {

    /**
     * Status stays a string, for example "404", exactly as found in the parameters.
     */
    private final String status;
    private final String headers;
    private final String message;
    private final String payloadName;

    public HttpResponsePayload(String status, String headers, String message) {
        this.status = status;
        this.headers = headers;
        this.message = message;
        this.payloadName = "httpResponse";
    }

    @Override
    public Map<String, String> getFields() {
        // With status "200" and null headers and message, the result holds only status.
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (status != null) {
            map.put("status", status);
        }
        if (headers != null) {
            map.put("headers", headers);
        }
        if (message != null) {
            map.put("message", message);
        }
        return map;
    }

    @Override
    public String getName() {
        return payloadName;
    }

    public static final HttpResponsePayloadFactory factory = new HttpResponsePayloadFactory();

    public static final class HttpResponsePayloadFactory {
        private HttpResponsePayloadFactory() {

        }

        public final HttpResponsePayload create(Map<String, String> params) {
            l.d(params, "params");

            final String KEY_STATUS = "status";
            final String KEY_HEADERS= "headers";
            final String KEY_MESSAGE = "message";

            // Extra keys in params are ignored, and absent keys become null fields.
            return new HttpResponsePayload(params.get(KEY_STATUS), params.get(KEY_HEADERS), params.get(KEY_MESSAGE));
        }
    }

}
