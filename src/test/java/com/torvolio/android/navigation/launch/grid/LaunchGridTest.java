package com.torvolio.android.navigation.launch.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi2;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegateFactory;
import com.torvolio.android.navigation.releases.adapter.LaunchAdapterFactory;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchGridTest {

    private BackendServer backend;
    private SharedPreferences prefs;

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void theLaunchedGridLoadsPastLaunchesAndKeepsOnlyLaunchedOnes() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, backend.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("launch-grid-test", Context.MODE_PRIVATE);
        UserDataStore userStore = new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"),
                b("b1"), s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"),
                s("u15"), b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("b10"), b("b11"), b("b12"), b("b13"));
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(ZonedDateTime.class, new TorvolioDateDeserializer())
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        TorvolioApiImpl api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer,
                retrofit.create(TorvolioApi2.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"), s("expDate"), s("customerId")),
                userStore, new SessionTokenStore(s("basket")));

        LaunchGridViewModel viewModel = new LaunchGridViewModel(api);
        ShadowLooper.idleMainLooper();

        LaunchProductSearch search = viewModel.getInitialSearch().getValue();
        assertNotNull(search);
        assertFalse(viewModel.getInitialLoading().getValue());
        List<ShortLaunchProduct> products = new ArrayList<>(search.getProducts());
        assertFalse(products.isEmpty());
        for (ShortLaunchProduct product : products) {
            assertFalse(product.getLaunchDate().isAfter(ZonedDateTime.now()));
        }

        // The grid's adapter drops a launch that has not happened yet, and adds the paging rows
        // while more pages are coming.
        int launched = products.size();
        products.add(products.get(0).copy(products.get(0).getId() + "-next", products.get(0).getName(),
                0, 0, new ArrayList<>(), null, null, null, "", ZonedDateTime.now().plusDays(1), null, null, null,
                null, null, null, false, true, null, null, null, null, null, null, null));
        UpcomingProductAdapter adapter = new UpcomingProductAdapter(
                LaunchAdapterFactory.newInstance(null, null, null),
                LoadingItemDelegateFactory.create().getLoadingDelegate());
        adapter.setProducts(products);
        assertEquals(launched, adapter.getItemCount());
        boolean[] more = {true};
        adapter.setPaginated(new PagingState() {
            @Override public boolean isLastPage() {
                return !more[0];
            }

            @Override public boolean isLoading() {
                return false;
            }

            @Override public boolean isRefreshing() {
                return more[0];
            }

            @Override public int getVisibleThreshold() {
                return 2;
            }
        });
        assertEquals(launched + 2, adapter.getItemCount());
        more[0] = false;
        assertEquals(launched, adapter.getItemCount());
    }

    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
