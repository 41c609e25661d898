package com.torvolio.android.checkout.payment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioApi2;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Placing an order from the cart state, through the app's API against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOrderPlacerTest {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private CheckoutOrderPlacer placer;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.url("/").toString());
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("checkout-test", Context.MODE_PRIVATE);
        TrendingChartPreference[] s = new TrendingChartPreference[15];
        for (int i = 0; i < s.length; i++) {
            s[i] = new TrendingChartPreference(prefs, "s" + i);
        }
        BooleanPreference b = new BooleanPreference(prefs, "b");
        UserDataStore users = new UserDataStore(s[0], s[1], s[2], s[3], s[4], s[5], s[6], b, s[7], s[8], s[9],
                s[10], s[11], s[12], s[13], b, b, s[14], b, b, b, b, b, b, b, b, b, b);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        TorvolioApi api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer,
                retrofit.create(TorvolioApi2.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                new SessionManager(s[0], s[1], b, s[2], s[3]), users, new SessionTokenStore(s[4]));
        placer = new CheckoutOrderPlacer(api, new CartPaymentChainer(api, users), users);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    private TorvolioCart cart(double total, String payments) {
        return gson.fromJson("{\"id\":\"b1\",\"total\":" + total + ",\"paymentMethods\":[" + payments
                + "],\"otherPaymentMethods\":[],\"shipments\":[]}", TorvolioCart.class);
    }

    private static String card(String id, double amount) {
        return "{\"id\":\"" + id + "\",\"type\":\"CREDIT_CARD\",\"amount\":" + amount
                + ",\"paymentObject\":{\"number\":\"1111\",\"expirationMonth\":\"01\",\"expirationYear\":\"2030\"}}";
    }

    private String nextRequest() throws Exception {
        String line = server.takeRequest().getRequestLine();
        return line.substring(0, line.indexOf('?'));
    }

    @Test
    public void placingAnOrderSetsTheCardAmountThenPlacesTheOrder() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"total\":50.0,\"paymentMethods\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"o1\"}"));

        assertEquals("o1", placer.placeOrder("b1", cart(50.0, card("p1", 40.0)), "123").blockingGet().getId());

        assertEquals("PATCH /ecommerce/cart/b1/payment_methods/p1", nextRequest());
        assertEquals("POST /ecommerce/cart/b1/place_order", nextRequest());
    }

    @Test
    public void aMatchingAmountOrNoCardPlacesDirectlyAndAFreeOrderReleasesEveryPaymentFirst() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":\"o2\"}"));
        assertEquals("o2", placer.placeOrder("b1", cart(40.0, card("p1", 40.0)), "123").blockingGet().getId());
        assertEquals("POST /ecommerce/cart/b1/place_order", nextRequest());

        server.enqueue(new MockResponse().setBody("{\"id\":\"o3\"}"));
        assertEquals("o3", placer.placeOrder("b1", cart(40.0, ""), "123").blockingGet().getId());
        assertEquals("POST /ecommerce/cart/b1/place_order", nextRequest());

        server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"paymentMethods\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"paymentMethods\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"o4\"}"));
        assertEquals("o4", placer.placeOrder("b1", cart(0.0, card("p1", 10.0) + "," + card("p2", 5.0)), "123")
                .blockingGet().getId());
        assertEquals("DELETE /ecommerce/cart/b1/payment_methods/p1", nextRequest());
        assertEquals("DELETE /ecommerce/cart/b1/payment_methods/p2", nextRequest());
        assertEquals("POST /ecommerce/cart/b1/place_order", nextRequest());
    }
}
