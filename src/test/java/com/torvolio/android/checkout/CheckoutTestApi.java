/*
 * Builds the app's real API client against a local MockWebServer so tests can answer and inspect
 * its HTTP calls. The constructor swaps the Rx main-thread and IO schedulers for the trampoline,
 * starts the server, publishes its URL as a system property, and only then builds Retrofit and the
 * session and user stores. nextRequest reads what the client sent, and close undoes the global
 * changes.
 */
package com.torvolio.android.checkout;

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

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's API on a MockWebServer at 127.0.0.1, reached through the torvolio.server.url setting. */
public final class CheckoutTestApi {
    public final MockWebServer server = new MockWebServer();
    public final UserDataStore users;
    public final TorvolioApi api;

    public CheckoutTestApi() throws Exception {
        // Trampoline runs queued work on the calling thread, so an Rx chain finishes before the
        // call that subscribed to it returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, so parallel runs don't clash.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // url("/") ends with a slash, the form Retrofit needs for a base URL.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.url("/").toString());
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("checkout-test", Context.MODE_PRIVATE);
        // Fifteen preferences keyed s0 to s14 in one file; every boolean parameter below gets the
        // same preference b, so they all share one stored key.
        TrendingChartPreference[] s = new TrendingChartPreference[15];
        for (int i = 0; i < s.length; i++) {
            s[i] = new TrendingChartPreference(prefs, "s" + i);
        }
        BooleanPreference b = new BooleanPreference(prefs, "b");
        users = new UserDataStore(s[0], s[1], s[2], s[3], s[4], s[5], s[6], b, s[7], s[8], s[9],
                s[10], s[11], s[12], s[13], b, b, s[14], b, b, b, b, b, b, b, b, b, b);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // SessionManager and SessionTokenStore reuse s[0] to s[4] and b, so they read and write
        // the same keys the UserDataStore holds.
        api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer, retrofit.create(TorvolioService.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                new SessionManager(s[0], s[1], b, s[2], s[3]), users, new SessionTokenStore(s[4]));
    }

    /** The request line of the next request, without its query. */
    public String nextRequest() throws Exception {
        // takeRequest blocks until the client sends a request.
        String line = server.takeRequest().getRequestLine();
        int query = line.indexOf('?');
        // "GET /cart?id=1 HTTP/1.1" gives "GET /cart"; without a query, the text from the last
        // space (" HTTP/1.1") is dropped instead.
        return query < 0 ? line.substring(0, line.lastIndexOf(' ')) : line.substring(0, query);
    }

    public void close() throws Exception {
        // The property and plugin resets come first so later tests start with default schedulers.
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.shutdown();
    }
}
