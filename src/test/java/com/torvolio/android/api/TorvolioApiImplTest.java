/*
 * Wires the API as the app does and runs login, cart creation and session renewal against queued
 * MockWebServer responses. Preferences backed by one SharedPreferences file feed the
 * SessionManager, UserDataStore and SessionTokenStore, which the interceptors and TorvolioApiImpl
 * read and write, so tests seed those stores first and assert on them afterwards. Requests pass
 * TokenRefreshInterceptor, then SessionInterceptor, and both may call the SessionAuthenticator,
 * which logs in or opens a guest session through SessionApi on the bare client. Each test checks
 * the order of recorded requests, the session header each carried, and the authFailures counter.
 */
package com.torvolio.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.interceptors.SessionInterceptor;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API stack as the app wires it (Gson with the date deserializer, the refresh and session
 * interceptors on the API client, a bare client for SessionApi), pointed at a MockWebServer
 * through the torvolio.server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class TorvolioApiImplTest {
    /**
     * An expiry far ahead, so a stored session counts as still valid; PAST sets one already
     * expired, so a login runs before the first request.
     */
    private static final String FUTURE = "2099-01-01T00:00:00Z";
    private static final String PAST = "2000-01-01T00:00:00Z";

    private final MockWebServer server = new MockWebServer();
    private SessionManager sessionManager;
    private UserDataStore userDataStore;
    private SessionTokenStore tokenStore;
    private TorvolioApi api;
    /**
     * Counts failure callbacks from both the authenticator and the refresh interceptor, which are
     * given the same increment.
     */
    private int authFailures;

    @Before
    public void setUp() throws Exception {
        // Rx work runs on the calling thread, so blockingGet returns only after the whole request
        // chain has run.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Set before any Retrofit is built, since retrofit() reads ApiConfig's base URL at build
        // time.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.url("/").toString());

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("api-test", Context.MODE_PRIVATE);
        // Every key is distinct, so the three stores read and write separate entries of the one
        // "api-test" file.
        sessionManager = new SessionManager(s(prefs, "sessionId"), s(prefs, "previousSessionId"),
                b(prefs, "guest"), s(prefs, "expDate"), s(prefs, "customerId"));
        userDataStore = new UserDataStore(s(prefs, "u1"), s(prefs, "u2"), s(prefs, "u3"), s(prefs, "u4"),
                s(prefs, "u5"), s(prefs, "u6"), s(prefs, "u7"), b(prefs, "b1"), s(prefs, "u8"), s(prefs, "u9"),
                s(prefs, "u10"), s(prefs, "u11"), s(prefs, "u12"), s(prefs, "u13"), s(prefs, "u14"),
                b(prefs, "b2"), b(prefs, "b3"), s(prefs, "u15"), b(prefs, "b4"), b(prefs, "b5"), b(prefs, "b6"),
                b(prefs, "b7"), b(prefs, "b8"), b(prefs, "b9"), b(prefs, "b10"), b(prefs, "b11"), b(prefs, "b12"),
                b(prefs, "b13"));
        tokenStore = new SessionTokenStore(s(prefs, "basket"));

        Gson gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                .create();
        OkHttpClient base = new OkHttpClient();
        // SessionApi uses the client without interceptors, so the authenticator's own login and
        // guest requests skip the refresh and session handling.
        SessionApi sessionApi = retrofit(gson, base).create(SessionApi.class);
        SessionAuthenticator authenticator = new SessionAuthenticator(sessionApi, sessionManager, userDataStore,
                () -> authFailures++, tokenStore);
        // OkHttp runs application interceptors in the order added, so the refresh check sees a
        // request before SessionInterceptor does.
        OkHttpClient client = base.newBuilder()
                .addInterceptor(new TokenRefreshInterceptor(sessionManager, userDataStore, tokenStore, authenticator,
                        () -> authFailures++, s(prefs, "expDate")))
                .addInterceptor(new SessionInterceptor(gson, userDataStore, sessionManager, tokenStore, authenticator))
                .build();
        api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer,
                retrofit(gson, client).create(TorvolioService.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer,
                        retrofit(gson, client).create(ShopViewEndpoint.class)),
                sessionManager, userDataStore, tokenStore);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /**
     * Builds a Retrofit on the given client with the lenient Gson; every service in this test is
     * created from one of these.
     */
    private static Retrofit retrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static TrendingChartPreference s(SharedPreferences prefs, String key) {
        return new TrendingChartPreference(prefs, key);
    }

    private static BooleanPreference b(SharedPreferences prefs, String key) {
        return new BooleanPreference(prefs, key);
    }

    /**
     * A login response for customer c1 whose expiry is FUTURE; only the session id varies, which
     * lets tests tell successive logins apart by the header the next request sends.
     */
    private static String user(String sessionId) {
        return "{\"customerId\":\"c1\",\"customerNumber\":\"n1\",\"email\":\"a@b.c\",\"expDate\":\"" + FUTURE
                + "\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"sessionId\":\"" + sessionId + "\",\"cpLinked\":false}";
    }

    @Test
    public void loginStoresTheSessionAndTheCredentials() throws Exception {
        // A guest session "guest" is stored first; the login request must carry it in the session
        // header.
        sessionManager.saveSessionIds("guest", FUTURE, "g1");
        server.enqueue(new MockResponse().setBody(user("s1")));

        User user = api.loginUser(new LoginUserRequest("a@b.c", "pw")).blockingGet();

        assertEquals("s1", user.getSessionId());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /users/login HTTP/1.1", request.getRequestLine());
        assertEquals("guest", request.getHeader(SessionInterceptor.SESSION_HEADER));
        // After login the new session id s1 replaces the guest one, and the user store keeps the
        // e-mail first in its id pair and c1 as its access token.
        assertEquals("s1", sessionManager.getSessionPair().first);
        assertTrue(userDataStore.isAuthenticated());
        assertEquals("c1", userDataStore.getAccessToken());
        assertEquals("a@b.c", userDataStore.getSessionIdPair().first);
    }

    @Test
    public void getBasketCreatesTheCartOnceAndKeepsItsId() throws Exception {
        sessionManager.saveSessionIds("s1", FUTURE, "c1");
        server.enqueue(new MockResponse().setBody("{\"basketId\":\"b1\"}"));

        assertEquals("b1", api.getBasket().blockingGet().getBasketId());
        // The second call is answered from the stored basket id: the server sees a single request,
        // and "b1" stays in the token store.
        assertEquals("b1", api.getBasket().blockingGet().getBasketId());

        assertEquals(1, server.getRequestCount());
        assertEquals("/ecommerce/cart/create", server.takeRequest().getPath());
        assertEquals("b1", tokenStore.getToken());
    }

    @Test
    public void anExpiredOrRejectedSessionIsRenewedByLoggingInAgain() throws Exception {
        userDataStore.saveAuthTokens("a@b.c", "pw", "c1", "Ann", "Lee");
        // Trace: the expired session makes the first request a login, giving s2; /users/c1 with s2
        // gets 401 with code 12000; a second login gives s3; the retried /users/c1 carries s3 and
        // receives the user.
        sessionManager.saveSessionIds("old", PAST, "c1");
        server.enqueue(new MockResponse().setBody(user("s2")));
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"invalid\",\"code\":12000}"));
        server.enqueue(new MockResponse().setBody(user("s3")));
        server.enqueue(new MockResponse().setBody("{\"customerId\":\"c1\",\"email\":\"a@b.c\"}"));

        api.getUserInfo("c1").blockingGet();

        assertEquals("/users/login", server.takeRequest().getPath());
        RecordedRequest rejected = server.takeRequest();
        assertEquals("/users/c1", rejected.getPath());
        assertEquals("s2", rejected.getHeader(SessionInterceptor.SESSION_HEADER));
        assertEquals("/users/login", server.takeRequest().getPath());
        assertEquals("s3", server.takeRequest().getHeader(SessionInterceptor.SESSION_HEADER));
        // Both renewals succeed with the saved password, so no failure callback fires.
        assertEquals(0, authFailures);
    }

    @Test
    public void aUserWhoCannotLogInAgainIsSignedOutOntoAGuestSession() throws Exception {
        userDataStore.saveAuthTokens("a@b.c", "old-pw", "c1", "Ann", "Lee");
        sessionManager.saveSessionIds("old", PAST, "c1");
        tokenStore.saveToken("b1");
        // Trace: the expired session triggers a login, which fails with 401; a guest session g1 is
        // opened; the shop view request then carries g1.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"bad\",\"code\":401}"));
        server.enqueue(new MockResponse().setBody("{\"sessionId\":\"g1\",\"expDate\":\"" + FUTURE
                + "\",\"customerId\":\"guest1\"}"));
        server.enqueue(new MockResponse().setBody("{\"categories\":[]}"));

        api.getShopView().blockingGet();

        assertEquals("/users/login", server.takeRequest().getPath());
        assertEquals("/users/guest", server.takeRequest().getPath());
        assertEquals("g1", server.takeRequest().getHeader(SessionInterceptor.SESSION_HEADER));
        // The failed login fires one failure callback, and neither the user store nor the basket
        // token counts as logged in afterwards.
        assertEquals(1, authFailures);
        assertFalse(userDataStore.isAuthenticated());
        assertFalse(tokenStore.isLoggedIn());
    }
}
