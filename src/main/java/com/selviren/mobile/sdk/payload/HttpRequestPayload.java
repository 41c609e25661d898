/*
 * Holds the parts of an HTTP request, each as text, under the payload name "httpRequest". The
 * factory's create picks five known keys out of a parameter map and ignores any other entries.
 * getFields builds a fresh map on each call, holding only the values that are present, in a fixed
 * order. With no equals or hashCode override, two instances are equal only when they are the same
 * object.
 */
package com.selviren.mobile.sdk.payload;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.f.b.l;

/**
 * Class that represents a {@link HttpRequestPayload}.
 * This holds all data that relates to an HTTP Request flow
 */
@SuppressWarnings("unused")
public final class HttpRequestPayload implements Payload {

    private final String url;
    private final String method;
    private final String followRedirects;
    private final String headers;
    /**
     * Kept as the raw string from the parameters; nothing here parses it into a number.
     */
    private final String timeout;
    private final String payloadName;

    public HttpRequestPayload(String url, String method, String followRedirects, String headers, String timeout) {
        this.url = url;
        this.method = method;
        this.followRedirects = followRedirects;
        this.headers = headers;
        this.timeout = timeout;
        this.payloadName = "httpRequest";
    }

    @Override
    public Map<String, String> getFields() {
        // LinkedHashMap keeps insertion order, so present entries appear as url, method,
        // followRedirects, headers, timeout. For params holding only url and timeout, the map has
        // those two keys in that order.
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (url != null) {
            map.put("url", url);
        }
        if (method != null) {
            map.put("method", method);
        }
        if (followRedirects != null) {
            map.put("followRedirects", followRedirects);
        }
        if (headers != null) {
            map.put("headers", headers);
        }
        if (timeout != null) {
            map.put("timeout", timeout);
        }
        return map;
    }

    @Override
    public String getName() {
        return payloadName;
    }

    public static final HttpRequestPayloadFactory factory = new HttpRequestPayloadFactory();

    public static final class HttpRequestPayloadFactory {
        private HttpRequestPayloadFactory() {

        }

        public final HttpRequestPayload create(Map<String, String> params) {
            l.d(params, "params");

            final String KEY_URL = "url";
            final String KEY_METHOD = "method";
            final String KEY_FOLLOW_REDIRECTS = "followRedirects";
            final String KEY_HEADERS = "headers";
            final String KEY_TIMEOUT = "timeout";

            // A key missing from params gives null from get, and that field is then left out of
            // getFields.
            return new HttpRequestPayload(params.get(KEY_URL), params.get(KEY_METHOD), params.get(KEY_FOLLOW_REDIRECTS), params.get(KEY_HEADERS), params.get(KEY_TIMEOUT));
        }
    }

}
