/*
 * Exercises CategoryViewModel for the "men" category against a BackendServer on a free local port,
 * with RxJava's io and main-thread schedulers replaced by trampoline so requests finish on the
 * calling thread. setUp wires a TorvolioApiImpl over a Retrofit client and stores backed by one
 * SharedPreferences file, and each test builds its view model from that api. The paging test
 * checks the view model's first page against a direct searchProducts call. The retry test stops
 * the server and restarts it on the same port. tearDown clears the URL property, resets the Rx
 * plugins and stops the server.
 */
package com.torvolio.android.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bazaarvoice.bvandroidsdk.BVConfig;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;
import com.google.gson.GsonBuilder;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioService;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.entities.commerce.TopLevelFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/**
 * The category product grid's data: first page through the store-pickup toggle, then paging,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryViewModelTest {
    /**
     * Started on port 0 in setUp; the retry test replaces it with a new server on the same port,
     * so tearDown stops whichever one is current.
     */
    private BackendServer backend;
    /**
     * Backs every preference made by s and b, so all stores built in one test share a single
     * private preferences file.
     */
    private SharedPreferences prefs;
    private UserDataStore userStore;
    /**
     * Shared by the direct search call and by every view model a test builds, so both ask the same
     * server.
     */
    private TorvolioApi api;
    /**
     * Kept so menViewModel can create the SitevibesApi endpoint with the same client and base URL.
     */
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work at once on the subscribing thread, so Rx chains that hop
        // to io or main complete synchronously.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the server pick any free port; the retry test reads the chosen one back
        // through port().
        backend = BackendServer.start(0);
        // Publishes the server's URL under ServerUrl's property key before any client below is
        // built.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, backend.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("category-test", Context.MODE_PRIVATE);
        // Each constructor argument gets its own key in the shared preferences file.
        userStore = new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"), b("b1"),
                s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"), s("u15"),
                b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("b10"), b("b11"), b("b12"), b("b13"));
        // Gson gets TorvolioDateDeserializer for ZonedDateTime fields, and
        // RxJava2CallAdapterFactory lets the endpoints return Single.
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The main service and the shop endpoint are both created from the same Retrofit, so every
        // call goes to the test server.
        api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer, retrofit.create(TorvolioService.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"), s("expDate"), s("customerId")),
                userStore, new SessionTokenStore(s("basket")));
    }

    @After
    public void tearDown() {
        // Undone here so a later test inherits neither this server's URL nor the trampoline
        // schedulers.
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** The men's category view model, joined to the stand-in as the app joins it. */
    private CategoryViewModel menViewModel() {
        // The ratings client uses the Robolectric application, the first BazaarEnvironment
        // constant and a default BVConfig; the cart takes one, and these tests read no ratings.
        BVConversationsClient ratings = new BVConversationsClient.Builder(BVSDK.builderWithConfig(
                RuntimeEnvironment.getApplication(), BazaarEnvironment.values()[0],
                new BVConfig.Builder().build()).build()).build();
        CartViewModel cart = new CartViewModel(api, userStore, new SessionTokenStore(s("basket")),
                null, null, null, null, null, ratings);
        SiteVibesTracker siteVibes = new SiteVibesTracker(new SchedulingSitevibesApi(
                retrofit.create(SitevibesApi.class), SingleSchedulers.singleIoMainTransformer));
        // The category id "men" matches the one the paging test passes to searchProducts, so both
        // fetch the same product set.
        return new CategoryViewModel(api, "men", null, false, cart,
                new WishListViewModel(api, userStore), siteVibes, userStore);
    }

    @Test
    public void storeToggleLoadsTheFirstPageAndPagingAppends() {
        // The direct call gives the total and page size the view model's first page must match;
        // blockingGet returns at once because the trampoline completes the Single on this thread.
        TorvolioProductSearch all = api.searchProducts(null, "men", new java.util.HashMap<>(), null, null, "0", "24", null, null)
                .blockingGet();
        CategoryViewModel viewModel = menViewModel();

        // Nothing loads until the store-pickup toggle gives its first value.
        assertNull(viewModel.getSearchResults().getValue());
        viewModel.setStorePickup(false);
        // Runs everything posted to the main looper, such as LiveData updates, before the values
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        TorvolioProductSearch first = viewModel.getSearchResults().getValue();
        assertNotNull(first);
        assertEquals(all.getTotalResults(), first.getTotalResults());
        assertEquals(all.getProducts().size(), first.getProducts().size());
        // The progress indicator is expected to be off once the first page has arrived.
        assertFalse(viewModel.getProgressVisible().getValue());

        // The next page goes to its own stream and clears the page-loading flag.
        viewModel.loadPage(null, 24);
        shadowOf(Looper.getMainLooper()).idle();
        // The second page arrives on getMoreSearchResults, separately from the first page on
        // getSearchResults.
        assertNotNull(viewModel.getMoreSearchResults().getValue());
        assertFalse(viewModel.getLoadComplete().getValue());
        // Neither request posts an error.
        assertNull(viewModel.getErrors().getValue());
    }

    @Test
    public void aFailedFirstPageIsFetchedAgainOnTheNextToggle() throws Exception {
        CategoryViewModel viewModel = menViewModel();

        // The backend is down for the first page, so it fails and nothing is shown.
        int port = backend.port();
        backend.stop();
        viewModel.setStorePickup(false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the server down the request fails; that posts an error and leaves the results
        // empty.
        assertNotNull(viewModel.getErrors().getValue());
        assertNull(viewModel.getSearchResults().getValue());

        // Once it is back, the next toggle fetches the first page.
        backend = BackendServer.start(port);
        // The toggle value is unchanged, so the reload here comes from the first page having
        // failed, not from a new value.
        viewModel.setStorePickup(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.getSearchResults().getValue());
    }

    @Test
    public void topLevelFilterLabel() {
        // Cart, wish list and tracker are null because only getTopLevelFilterModel is called and
        // nothing is loaded.
        CategoryViewModel viewModel = new CategoryViewModel(api, "men", null, false, null, null, null, userStore);
        TopLevelFilter filter = null;
        // With one null filter the label comes from the slug: "mens-shoes" gives "Mens" and "xl"
        // gives "XL"; with two filters, "boys" gives an empty label.
        assertEquals("Mens", viewModel.getTopLevelFilterModel(Collections.singletonList(filter), "mens-shoes"));
        assertEquals("XL", viewModel.getTopLevelFilterModel(Collections.singletonList(filter), "xl"));
        assertEquals("", viewModel.getTopLevelFilterModel(Arrays.asList(filter, filter), "boys"));
    }

    /**
     * A string-style preference stored under key in the test's preferences file.
     */
    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    /**
     * A boolean preference stored under key in the same file.
     */
    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
