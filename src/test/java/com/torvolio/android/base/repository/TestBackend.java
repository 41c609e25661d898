/*
 * Builds the API stack in a fixed order. The Rx handlers go in before anything subscribes, and the
 * server URL property is set before the base URL is read. Only then are Retrofit, the stores and
 * TorvolioApiImpl created. All store preferences share one prefs file that is wiped first. The
 * property and the Rx handlers are process-wide, so close() has to follow every construction.
 */
package com.torvolio.android.base.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioService;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A MockWebServer on 127.0.0.1 that the torvolio.server.url setting points the app's Retrofit at,
 * with the session stores and the TorvolioApi built over it. Rx runs on the calling thread.
 */
final class TestBackend {
    final MockWebServer server = new MockWebServer();
    final SharedPreferences prefs;
    final UserDataStore userStore;
    final SessionTokenStore tokenStore;
    final TorvolioApi api;

    TestBackend() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the OS pick a free port; server.url("/") below reports the one chosen.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // This must come before ApiConfig.apiConfig.getBaseUrl() is read below, or Retrofit would
        // target some other host.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.url("/").toString());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("base-test", Context.MODE_PRIVATE);
        // commit() writes synchronously, so no value from an earlier test remains when the stores
        // are built.
        prefs.edit().clear().commit();
        // Every preference these stores use lives under its own key in the same prefs file, so the
        // clear above resets all of them.
        userStore = new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"), b("b1"),
                s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"), s("u15"),
                b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("loggedIn"), b("b11"), b("b12"), b("b13"));
        tokenStore = new SessionTokenStore(s("basket"));
        SessionManager sessionManager = new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"),
                s("expDate"), s("customerId"));
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Both the main service and the shop endpoint are created from the one Retrofit, so every
        // call from this API goes to the mock server.
        api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer, retrofit.create(TorvolioService.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                sessionManager, userStore, tokenStore);
    }

    /**
     * Undoes the global setup. Skipping it would leave the mock URL and trampoline scheduling in
     * place for later tests in the same process.
     */
    void close() throws Exception {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /**
     * Wraps the string preference stored under key in the shared prefs file.
     */
    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
