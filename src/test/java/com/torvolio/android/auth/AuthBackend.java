/*
 * Builds a backend server, the three session stores on one SharedPreferences file, a TorvolioApi
 * whose client adds only SessionInterceptor, and a CartViewModel over that API and its stores. The
 * constructor sets the server URL property before anything reads it, and close undoes each global
 * change it made: the property, both Rx hooks, the server and the preference file.
 */
package com.torvolio.android.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvolio.android.di.GsonFactory;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioService;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.interceptors.SessionInterceptor;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.BasketStoreFactory;
import com.torvolio.android.base.repository.CartStoreFactory;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.LoyaltyStoreFactory;
import com.torvolio.android.base.repository.ShopDataFactory;
import com.torvolio.android.base.repository.ShopViewStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/**
 * The backend stand-in on 127.0.0.1 with the session stores, the TorvolioApi and the shared
 * CartViewModel built over it, as the app's graph builds them. Rx runs on the calling thread.
 */
public final class AuthBackend {
    /**
     * Exposed so tests can seed and inspect the server, user store, API and cart directly.
     */
    public final BackendServer server;
    public final UserDataStore userStore;
    public final TorvolioApi api;
    public final CartViewModel cart;
    /**
     * Kept so close() can clear every key the stores wrote.
     */
    private final SharedPreferences prefs;

    public AuthBackend() throws Exception {
        // Rx hooks are set first so every Single built below runs on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        // Must be set before ApiConfig supplies the base URL to the Retrofit builder further down.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("auth-test", Context.MODE_PRIVATE);
        // Each preference wraps a distinct key in the "auth-test" file; the store takes them
        // positionally, so their order matters.
        userStore = new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"), b("b1"),
                s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"), s("u15"),
                b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("loggedIn"), b("b11"), b("b12"), b("b13"));
        SessionTokenStore tokenStore = new SessionTokenStore(s("basket"));
        SessionManager sessionManager = new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"),
                s("expDate"), s("customerId"));
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new SessionInterceptor(GsonFactory.provideGson(), userStore, sessionManager, tokenStore, null))
                        .build())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.provideGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer, retrofit.create(TorvolioService.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                sessionManager, userStore, tokenStore);
        // Each store factory is given its own provideStoreConfig() call, and the last two
        // arguments are null.
        cart = ShopDataFactory.newInstance(api, userStore, tokenStore,
                CartStoreFactory.provideCartStore(api, StoreConfigFactory.provideStoreConfig()),
                BasketStoreFactory.provideBasketStore(api, StoreConfigFactory.provideStoreConfig(), userStore),
                LoyaltyStoreFactory.provideLoyaltyStore(api, StoreConfigFactory.provideStoreConfig()),
                ShopViewStoreFactory.newInstance(api, StoreConfigFactory.provideStoreConfig()), null, null);
    }

    public void close() {
        // Undoes the constructor's global changes so the next backend starts with no property,
        // default schedulers and empty preferences.
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.stop();
        // commit() writes synchronously, so the file is empty before the next test builds its
        // stores.
        prefs.edit().clear().commit();
    }

    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
