/*
 * Exposes the z obtained from client.a(), where client comes from g_2.a applied to
 * HttpClientFactory.INSTANCE. getClient returns that object as is, and newClientBuilder returns
 * E() called on it rather than on a fresh factory product.
 */
package com.selviren.mobile.sdk.network.client;

import kotlin.f.b.l;
import kotlin.f_2;
import kotlin.g_2;

import okhttp3.z;

public final class HttpClientProvider {
    private static final f_2 client = g_2.a(HttpClientFactory.INSTANCE);
    public static final HttpClientProvider instance = new HttpClientProvider();

    private HttpClientProvider() {
    }

    private final z getSharedClient() {
        return (z) client.a();
    }

    public final z.a_2 newClientBuilder() {
        z.a_2 builder = getSharedClient().E();
        l.b(builder, "client.newBuilder()");
        return builder;
    }

    public final z getClient() {
        return getSharedClient();
    }
}
