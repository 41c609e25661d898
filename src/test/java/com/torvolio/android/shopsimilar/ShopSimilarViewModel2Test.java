package com.torvolio.android.shopsimilar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi2;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
 * Shop similar against the backend stand-in: similar products by id, and the image search with
 * the size and gender the screen was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSimilarViewModel2Test {
    private BackendServer backend;
    private SharedPreferences prefs;
    private ShopSimilarViewModel2 viewModel;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, backend.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("similar-test", Context.MODE_PRIVATE);
        UserDataStore userStore = new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"),
                b("b1"), s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"),
                s("u15"), b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("b10"), b("b11"), b("b12"),
                b("b13"));
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        viewModel = new ShopSimilarViewModel2();
        viewModel.api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer,
                retrofit.create(TorvolioApi2.class),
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
    public void similarProductsLoadById() {
        viewModel.loadSimilarById("p100");
        shadowOf(Looper.getMainLooper()).idle();

        List<TorvolioShortProduct> products = viewModel.getProducts().getValue();
        assertFalse(products.isEmpty());
        for (TorvolioShortProduct product : products) {
            assertFalse(product.getId().equals("p100"));
        }
        assertFalse(viewModel.getLoading().getValue());
    }

    @Test
    public void imageSearchSendsTheChosenGenderAndDropsABlankSize() {
        viewModel.applyFilters("  ", "women", true);
        List<SSFilterValue> selected = viewModel.getSelectedFilters().getValue();
        assertEquals(1, selected.size());
        assertEquals("gender", selected.get(0).getType());

        viewModel.loadSimilarByImageWithFilters("p200", "https://example.com/p200.png");
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> women = new HashMap<>();
        women.put("gender", "women");
        int expected = viewModel.getApi().shopSimilarByImage("p200", "https://example.com/p200.png", women)
                .blockingGet().getResult().get(0).getProducts().size();
        List<TorvolioShortProduct> found = viewModel.getImageResults().getValue().get(0).getProducts();
        assertEquals(expected, found.size());
        assertTrue(expected > 0);
        // The response's filters are kept, each value stamped with its filter's name.
        assertEquals(viewModel.getFilters().get(0).getName(), viewModel.getFilters().get(0).getValues().get(0).getType());
    }

    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
