/*
 * Builds one Retrofit stack whose OkHttp client carries a KillSwitchInterceptor feeding the
 * statuses list, then wraps three Retrofit services in their scheduling decorators and drives each
 * against queued MockWebServer responses. Each test enqueues responses, calls the wrapper with
 * blockingGet, and checks what the server received or what reached the listener. Both Rx scheduler
 * hooks are replaced before any call and reset after, and the server URL property is set before
 * the payments config supplies the base URL.
 */
package com.torvolio.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.api.entities.requests.CardTokenizationRequest;
import com.torvolio.android.api.interceptors.KillSwitchInterceptor;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The kill switch, token revocation and card services, each through its scheduling wrapper and
 * the host config that the torvolio.server.url setting points at a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulingApisTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Receives each KillSwitchStatus the interceptor reports; its size shows which responses were
     * passed on.
     */
    private final List<KillSwitchStatus> statuses = new ArrayList<>();
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // Main-thread and io work run on the calling thread, so the scheduling wrappers finish
        // inside blockingGet.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the OS pick a free port on the loopback address; server.url then reports the
        // chosen one.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Set before the Retrofit build below, which takes its base URL from the payments config
        // once.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.url("/").toString());
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new KillSwitchInterceptor(statuses::add, gson))
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(PaymentsConfig.hostedPaymentsConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property and resetting both plugins keeps this server's URL and the
        // synchronous schedulers out of later tests.
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void anActiveKillSwitchReachesTheListenerAndAnInactiveOneDoesNot() {
        KillSwitchApi api = new SchedulingKillSwitchApi(retrofit.create(KillSwitchApi.class),
                SingleSchedulers.singleIoMainTransformer);
        // Responses are served in call order: first a 503 whose status is active, then a 500 whose
        // status is not.
        server.enqueue(new MockResponse().setResponseCode(503).setBody(
                "{\"apiInactive\":true,\"forceUpdate\":false,\"userMessage\":\"down\",\"retryInterval\":30}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody(
                "{\"apiInactive\":false,\"forceUpdate\":false,\"userMessage\":\"\",\"retryInterval\":0}"));

        Response<KillSwitchStatus> response = api.getKillSwitchStatus().blockingGet();
        // The second result is dropped; the call runs only so the inactive status has a chance to
        // reach the listener.
        api.getKillSwitchStatus().blockingGet();

        assertEquals(503, response.code());
        // Retrofit leaves the body null for a non-2xx code, so the status is visible only through
        // the listener.
        assertNull(response.body());
        assertEquals(1, statuses.size());
        assertEquals("down", statuses.get(0).getUserMessage());
    }

    @Test
    public void revokeSendsTheTokenAsAForm() throws Exception {
        RevokeApi api = new SchedulingRevokeApi(retrofit.create(RevokeApi.class),
                SingleSchedulers.singleIoMainTransformer);
        server.enqueue(new MockResponse().setResponseCode(200));

        assertTrue(api.revoke("app", "t1").blockingGet().isSuccessful());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /revoke/v1 HTTP/1.1", request.getRequestLine());
        // The fields are form-encoded in argument order, client_id first and token second.
        assertEquals("client_id=app&token=t1", request.getBody().readUtf8());
    }

    @Test
    public void tokenizeCardSendsTheNonceAndTheNumber() throws Exception {
        CreditCardApi api = new SchedulingCardApi(retrofit.create(CreditCardApi.class),
                SingleSchedulers.singleIoMainTransformer);
        server.enqueue(new MockResponse().setBody("{\"account_token\":\"tok-1111\"}"));

        TokenizedCreditCard card = api.tokenizeCard("n1", new CardTokenizationRequest("4111111111111111"))
                .blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("/payments/tokenize", request.getPath());
        // The nonce travels as a request header, while the card number is in the JSON body.
        assertEquals("n1", request.getHeader("nonce"));
        assertTrue(request.getBody().readUtf8().contains("4111111111111111"));
        assertEquals("tok-1111", card.getAccountToken());
    }
}
