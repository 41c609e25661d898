/*
 * Applies a map of keys to value lists, fixed at construction, to the builder taken from
 * chain.a().c(), then passes that builder's b() result to chain.a and returns what comes back.
 */
package com.selviren.mobile.sdk.network.client.headers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.f.b.l;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.w;

public final class HeaderInterceptor implements w {
    private final Map<String, List<String>> headers;

    public HeaderInterceptor(Map<String, ? extends List<String>> headers) {
        l.d(headers, "headers");
        this.headers = (Map<String, List<String>>) (Map) headers;
    }

    @Override
    public ad a(w.a_2 chain) throws IOException {
        l.d(chain, "chain");
        ab.a_2 requestBuilder = chain.a().c();
        for (Map.Entry<String, List<String>> entry : this.headers.entrySet()) {
            // Each value gives its own b(key, value) call, so a key listing two values is applied
            // twice and a key with an empty list is not applied at all.
            for (String value : entry.getValue()) {
                requestBuilder.b(entry.getKey(), value);
            }
        }
        ad response = chain.a(requestBuilder.b());
        l.b(response, "chain.proceed(request)");
        return response;
    }
}
