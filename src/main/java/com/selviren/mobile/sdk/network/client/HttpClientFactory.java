/*
 * Function object whose invoke returns a new z from createClient on each call; its single INSTANCE
 * is what HttpClientProvider passes to g_2.a.
 */
package com.selviren.mobile.sdk.network.client;

import kotlin.f.b.m;

import okhttp3.z;

final class HttpClientFactory extends m implements kotlin.f.a.a_2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    HttpClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createClient();
    }

    public final z createClient() {
        return new z.a_2().E();
    }
}
