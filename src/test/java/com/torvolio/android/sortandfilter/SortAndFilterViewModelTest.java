package com.torvolio.android.sortandfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioApi2;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * The live result count of the sort and filter screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SortAndFilterViewModelTest {
    private BackendServer backend;
    private SharedPreferences prefs;
    private UserDataStore userStore;
    private TorvolioApi api;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, backend.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sort-test", Context.MODE_PRIVATE);
        userStore = new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"), b("b1"),
                s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"), s("u15"),
                b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("b10"), b("b11"), b("b12"), b("b13"));
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer, retrofit.create(TorvolioApi2.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"), s("expDate"), s("customerId")),
                userStore, new SessionTokenStore(s("basket")));
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void resultCountFollowsTheSelectedFilters() {
        TorvolioProductSearch all = api.searchProducts(null, "men", new HashMap<>(), null, null, "0", "24", null, null)
                .blockingGet();
        TorvolioFilter size = null;
        for (TorvolioFilter filter : all.getFilters()) {
            if (filter.getId().equals("c_size")) {
                size = filter;
            }
        }
        BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> relay = BehaviorRelay.createDefault(new HashMap<>());
        SortAndFilterViewModel viewModel = new SortAndFilterViewModel(api, relay, 0, "men", null, null,
                false, false, userStore);

        // The first emission of the relay (no selection) fetches the whole category.
        assertEquals(all.getTotalResults(), (int) viewModel.getResultCount().getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getLoading().getValue());

        // Choosing one size refetches with the refinement and shows the smaller count.
        PCFFilterEntry entry = size.getEntries().get(size.getEntries().size() - 1);
        Map<TorvolioFilter, List<PCFFilterEntry>> selection = new HashMap<>();
        List<PCFFilterEntry> entries = new ArrayList<>();
        entries.add(entry);
        selection.put(size, entries);
        relay.accept(selection);
        int filtered = viewModel.getResultCount().getValue();
        assertEquals(entry.getQuantity(), filtered);
        assertTrue(filtered < all.getTotalResults());

        // Clearing the selection brings the full count back.
        relay.accept(new HashMap<>());
        assertEquals(all.getTotalResults(), (int) viewModel.getResultCount().getValue());
    }

    @Test
    public void raffleOnlySwitchRefetchesTheLaunchCount() {
        int all = api.searchLaunchProducts("current", "0", "24", new HashMap<>(), false).blockingGet().getTotalResults();
        int rafflesOnly = api.searchLaunchProducts("current", "0", "24", new HashMap<>(), true).blockingGet()
                .getTotalResults();
        BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> relay = BehaviorRelay.createDefault(new HashMap<>());
        SortAndFilterViewModel viewModel = new SortAndFilterViewModel(api, relay, 0, null, null, null,
                true, false, userStore);
        assertEquals(all, (int) viewModel.getResultCount().getValue());

        viewModel.setRaffleOnly(true);
        assertTrue(viewModel.isRaffleOnly());
        assertEquals(rafflesOnly, (int) viewModel.getResultCount().getValue());
    }

    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
