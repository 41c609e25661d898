package com.torvolio.android.shopsimilar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.squareup.picasso.Picasso;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi2;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.shopsimilar.adapters.FilterGroupAdapter;
import com.torvolio.android.shopsimilar.adapters.FilterGroupDelegate;
import com.torvolio.android.shopsimilar.adapters.FilterValueAdapter;
import com.torvolio.android.shopsimilar.adapters.SimilarFilterAdapter;
import com.torvolio.android.shopsimilar.adapters.SimilarFilterDelegate;
import com.torvolio.android.shopsimilar.adapters.SimilarProductAdapter;
import com.torvolio.android.shopsimilar.adapters.SimilarProductDelegate;
import com.torvolio.android.shopsimilar.binding.ShopSimilarDetailBinding;
import com.torvolio.android.shopsimilar.di.ShopSimilarModule;
import com.torvolio.android.shopsimilar.di.ShopSimilarProductsModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/** The shop-similar screen: an image search fills the similar-product grid from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopSimilarScreenTest.App.class)
public class ShopSimilarScreenTest {

    /** Hands the activity its controller injector and the screen its parts, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        static ShopSimilarViewModel2 viewModel;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                Provider<AndroidInjector.Factory<?>> screen = () -> (AndroidInjector.Factory<ShopSimilarFragment2>)
                        fragment -> App::injectScreen;
                Provider<AndroidInjector.Factory<?>> picker = () -> (AndroidInjector.Factory<ShopSimilarFragment>)
                        fragment -> App::injectPicker;
                Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
                injectors.put(ShopSimilarFragment2.class, screen);
                injectors.put(ShopSimilarFragment.class, picker);
                ShopSimilarActivityInjector.setDispatchingInjector((ShopSimilarBaseActivity) instance,
                        DispatchingAndroidInjector_Factory.<Controller>newInstance(injectors, Collections.emptyMap()));
            };
        }

        private static void injectPicker(ShopSimilarFragment picker) {
            ShopSimilarModule module = new ShopSimilarModule();
            ShopSimilarBindingSetter.setViewModel(picker, new ShopSimilarViewModel());
            ShopSimilarBindingSetter.setFilterAdapter(picker, new FilterGroupAdapter(new FilterGroupDelegate(
                    module.provideLifecycleComponent(picker), module.provideFilterHolder(picker),
                    module.provideAdapterHost(picker))));
            ShopSimilarBindingSetter.setFiltersConfig(picker, new RecyclerViewModel());
            ShopSimilarBindingSetter.setAppliedFiltersConfig(picker, new RecyclerViewModel());
            ShopSimilarBindingSetter.setLinearLayoutManager(picker, module.provideLinearLayoutManager(picker));
            ShopSimilarBindingSetter.setSimilarAdapter(picker, new FilterValueAdapter(module.provideHandler(picker)));
            ShopSimilarBindingSetter.setFlexboxLayoutManager(picker, module.provideFlexboxLayoutManager(picker));
        }

        private static void injectScreen(ShopSimilarFragment2 fragment) {
            ShopSimilarProductsModule module = new ShopSimilarProductsModule();
            Context context = fragment.getActivity();
            ShopSimilarFragmentInjector.setViewModel(fragment, viewModel);
            ShopSimilarFragmentInjector.setProductsByIdConfig(fragment, new RecyclerViewModel());
            ShopSimilarFragmentInjector.setFiltersConfig(fragment, new RecyclerViewModel());
            ShopSimilarFragmentInjector.setLinearLayoutManager(fragment, module.provideLinearLayoutManager(fragment));
            ShopSimilarFragmentInjector.setGridLayoutManager(fragment, module.provideGridLayoutManager(fragment));
            ShopSimilarFragmentInjector.setGridItemDecoration(fragment, module.provideItemListProvider());
            ShopSimilarFragmentInjector.setSnackBarConfig(fragment, new MessageViewModel(() -> ApiConfig.apiConfig));
            ShopSimilarFragmentInjector.setAdapter(fragment, new SimilarProductAdapter(new SimilarProductDelegate(
                    module.provideLifecycleComponent(fragment), new Picasso.Builder(context).build(),
                    module.provideProductHolder(fragment))));
            ShopSimilarFragmentInjector.setFiltersAdapter(fragment, new SimilarFilterAdapter(new SimilarFilterDelegate(
                    module.provideLifecycleComponent(fragment), module.provideHandler(fragment))));
            ShopSimilarFragmentInjector.setFlexboxLayoutManager(fragment, module.provideFlexboxLayoutManager(fragment));
            ShopSimilarFragmentInjector.setSyte(fragment, new SyteSearchTracker(context));
        }
    }

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, backend.baseUrl());
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        App.viewModel = new ShopSimilarViewModel2();
        App.viewModel.api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer,
                retrofit.create(TorvolioApi2.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer, retrofit.create(ShopViewEndpoint.class)),
                new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"), s("expDate"), s("customerId")),
                new UserDataStore(s("u1"), s("u2"), s("token"), s("u4"), s("u5"), s("u6"), s("u7"), b("b1"), s("u8"),
                        s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"), s("u15"), b("b4"),
                        b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("b10"), b("b11"), b("b12"), b("b13")),
                new SessionTokenStore(s("basket")));
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void theImageSearchFillsTheSimilarProductGrid() {
        Intent intent = ShopSimilarActivity_.builder(RuntimeEnvironment.getApplication())
                .masterId("p200").productId("p200").imageUrl("https://example.com/p200.png").size("").gender("women")
                .get();
        ShopSimilarBaseActivity activity = Robolectric.buildActivity(ShopSimilarActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int expected = App.viewModel.getImageResults().getValue().get(0).getProducts().size();
        assertTrue(expected > 0);
        // The grid shows the products of the first image bound, and one chip holds the chosen gender.
        assertEquals(expected, adapterOf(activity.getWindow().getDecorView(), SimilarProductAdapter.class).getItemCount());
        assertEquals(1, adapterOf(activity.getWindow().getDecorView(), SimilarFilterAdapter.class).getItemCount());

        // The filter picker opens over the grid with the search's filters; applying it returns its
        // selection (cleared when the picker is shown) under code 7000, which removes the chip.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShopSimilarDetailBinding detail = DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        detail.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(App.viewModel.getFilters().size(),
                adapterOf(activity.getWindow().getDecorView(), FilterGroupAdapter.class).getItemCount());
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, App.viewModel.getSelectedFilters().getValue().size());
        assertEquals(0, adapterOf(activity.getWindow().getDecorView(), SimilarFilterAdapter.class).getItemCount());
    }

    private static RecyclerView.Adapter<?> adapterOf(View view, Class<?> type) {
        if (view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) {
            return ((RecyclerView) view).getAdapter();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView.Adapter<?> found = adapterOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TrendingChartPreference s(String key) {
        return new TrendingChartPreference(RuntimeEnvironment.getApplication().getSharedPreferences("similar-screen",
                Context.MODE_PRIVATE), key);
    }

    private static BooleanPreference b(String key) {
        return new BooleanPreference(RuntimeEnvironment.getApplication().getSharedPreferences("similar-screen",
                Context.MODE_PRIVATE), key);
    }
}
