/*
 * Exercises SiteVibesTracker against a local MockWebServer. setUp points the app's base URL at the
 * server, runs Rx on the trampoline, and wraps a Retrofit- and Gson-built SitevibesApi in
 * SchedulingSitevibesApi. Each test queues responses, calls the tracker with MutableLiveData
 * targets, then reads the recorded requests and the LiveData values. MockWebServer answers in the
 * order responses were queued, so each test's enqueue order must match the order of its tracker
 * calls.
 */
package com.torvolio.android.base.sitevibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class SiteVibesTrackerTest {
    private final MockWebServer server = new MockWebServer();
    private SiteVibesTracker tracker;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work on the calling thread, so each tracker call has finished
        // its HTTP exchange and written its LiveData by the time it returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // This has to precede getBaseUrl() below so that Retrofit targets the mock server.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.url("/").toString());
        SitevibesApi api = new Retrofit.Builder()
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SitevibesApi.class);
        tracker = new SiteVibesTracker(new SchedulingSitevibesApi(api, SingleSchedulers.singleIdentityTransformer));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void socialProofIsLoadedAndTheLoadingFlagCleared() throws Exception {
        // The first load gets this success body, and the 500 queued next answers the second load.
        server.enqueue(new MockResponse().setBody("{\"message\":\"ok\",\"status\":true}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        MutableLiveData<SocialProof> proof = new MutableLiveData<>();

        tracker.loadSocialProof("trending", "p1,p2", loading, proof);
        // Runs anything posted to the main looper, such as a LiveData postValue, before the values
        // are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        RecordedRequest request = server.takeRequest();
        // The comma in p1,p2 is percent-encoded to %2C, and platform=Android leads the query ahead
        // of the caller's filter type and ids.
        assertEquals("/sitevibes/social_proof?platform=Android&filter_type=trending&product_ids=p1%2Cp2", request.getPath());
        // Gson maps the body's message field into the SocialProof set on proof.
        assertEquals("ok", proof.getValue().getMessage());
        assertFalse(loading.getValue());

        // A failed request leaves the last social proof and still clears the loading flag.
        tracker.loadSocialProof("trending", "p3", loading, proof);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("ok", proof.getValue().getMessage());
        assertFalse(loading.getValue());
    }

    @Test
    public void productViewsAndCartAddsAreSentForTheDevice() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        MutableLiveData<Success> viewed = new MutableLiveData<>();
        MutableLiveData<Success> added = new MutableLiveData<>();

        tracker.trackProductView("device-1", "p1", "Runner", Collections.singletonList("shoes"), "img", 99.5, viewed);
        // Both calls are made before any request is taken; with the trampoline, each exchange has
        // already completed.
        tracker.addToCart("device-1", "p1", 2, added);

        RecordedRequest view = server.takeRequest();
        assertEquals("/sitevibes/events/product_view", view.getPath());
        String body = view.getBody().readUtf8();
        // The first argument, device-1, goes out as user_session_id, the platform as app_id, and
        // the double 99.5 as a JSON number.
        assertTrue(body, body.contains("\"app_id\":\"Android\"") && body.contains("\"user_session_id\":\"device-1\"")
                && body.contains("\"price\":99.5"));
        assertEquals("/sitevibes/events/add_to_cart", server.takeRequest().getPath());
        assertTrue(viewed.getValue().getSuccess());
        assertTrue(added.getValue().getSuccess());
        // Waits 100 ms for a third request; null shows the two calls sent exactly two requests.
        assertNull(server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS));
    }
}
