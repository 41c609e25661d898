package com.torvolio.android.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bazaarvoice.bvandroidsdk.BVConfig;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;
import com.google.gson.GsonBuilder;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.squareup.picasso.Picasso;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.BaseActivityInjector;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.category.adapter.GenderFilterDelegate;
import com.torvolio.android.category.adapter.LoadingDelegateFactory;
import com.torvolio.android.category.adapter.PresenterMembersInjector;
import com.torvolio.android.category.adapter.ProductDelegate;
import com.torvolio.android.category.adapter.ProductDelegateFactory;
import com.torvolio.android.category.adapter.ProductItemDelegate_Factory;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.adapter.ProductListAdapter_Factory;
import com.torvolio.android.category.adapter.SizeFilterDelegate;
import com.torvolio.android.category.adapter.TopLevelFilterAdapter;
import com.torvolio.android.category.di.ProvideGridLayoutManagerFactory;
import com.torvolio.android.category.di.ProvideIsRecommendationFactory;
import com.torvolio.android.category.di.ProvideKeywordFactory;
import com.torvolio.android.category.di.ProvideLifecycleComponentFactory;
import com.torvolio.android.category.di.ProvideLinearLayoutManagerFactory;
import com.torvolio.android.category.di.ProvideLoadingAdapterFactory;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModelFactory;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;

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

/** The search results page: a keyword search fills the product grid and the size bar from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CategoryScreenTest.App.class)
public class CategoryScreenTest {

    /** Hands the activity its controller injector and the screen its parts, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        static AuthBackend backend;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                Provider<AndroidInjector.Factory<?>> screen = () -> (AndroidInjector.Factory<CategoryDetailsFragment>)
                        fragment -> App::injectScreen;
                BaseActivityInjector.setLogger((CategoryBaseActivity) instance, App::fail);
                CategoryActivityInjector.setAndroidInjector((CategoryBaseActivity) instance,
                        DispatchingAndroidInjector_Factory.<Controller>newInstance(
                                Collections.singletonMap(CategoryDetailsFragment.class, screen), Collections.emptyMap()));
            };
        }

        private static void fail(Throwable error) {
            throw new AssertionError(error);
        }

        private static void injectScreen(CategoryDetailsFragment fragment) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(new OkHttpClient())
                    .baseUrl(ApiConfig.apiConfig.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            BVConversationsClient ratings = new BVConversationsClient.Builder(BVSDK.builderWithConfig(
                    RuntimeEnvironment.getApplication(), BazaarEnvironment.values()[0],
                    new BVConfig.Builder().build()).build()).build();
            CartViewModel cart = new CartViewModel(backend.api, backend.userStore, new SessionTokenStore(
                    new TrendingChartPreference(fragment.getActivity().getSharedPreferences("category-screen",
                            Context.MODE_PRIVATE), "basket")), null, null, null, null, null, ratings);
            CategoryFragmentInjector.injectViewModel(fragment, new CategoryViewModel(backend.api,
                    null, ProvideKeywordFactory.provideKeyword(fragment),
                    ProvideIsRecommendationFactory.provideIsRecommendation(fragment), cart,
                    new WishListViewModel(backend.api, backend.userStore),
                    new SiteVibesTracker(new SchedulingSitevibesApi(retrofit.create(SitevibesApi.class),
                            SingleSchedulers.singleIoMainTransformer)),
                    backend.userStore));
            ProductDelegate products = ProductDelegateFactory.newProduct(fragment, fragment,
                    ProvideLifecycleComponentFactory.provideLifecycleComponent(fragment),
                    new Picasso.Builder(fragment.getActivity()).build(), fragment.getResources());
            PresenterMembersInjector.injectApiService(products, backend.userStore);
            CategoryFragmentInjector.injectProductAdapter(fragment, ProductListAdapter_Factory.newInstance(products,
                    ProductItemDelegate_Factory.newInstance(fragment,
                            ProvideLifecycleComponentFactory.provideLifecycleComponent(fragment)),
                    LoadingDelegateFactory.create().get()));
            CategoryFragmentInjector.injectFilterAdapter(fragment,
                    new TopLevelFilterAdapter(new SizeFilterDelegate(fragment), new GenderFilterDelegate(fragment)));
            CategoryFragmentInjector.injectSortBinding(fragment, new RecyclerViewModel());
            CategoryFragmentInjector.injectFilterBinding(fragment, new RecyclerViewModel());
            CategoryFragmentInjector.injectIconButton(fragment, new IconButtonViewModel());
            CategoryFragmentInjector.injectNavigation(fragment, NavigationViewModelFactory.newInstance());
            CategoryFragmentInjector.injectMessage(fragment, new MessageViewModel(() -> ApiConfig.apiConfig));
            CategoryFragmentInjector.injectStore(fragment, StoreViewModelFactory.newInstance());
            CategoryFragmentInjector.injectLinearLayoutManager(fragment,
                    ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(fragment));
            CategoryFragmentInjector.injectGridLayoutManager(fragment,
                    ProvideGridLayoutManagerFactory.provideGridLayoutManager(fragment));
            CategoryFragmentInjector.injectDecoration(fragment, ProvideLoadingAdapterFactory.provideLoadingAdapter());
            CategoryFragmentInjector.injectUserStore(fragment, backend.userStore);
        }
    }

    @Before
    public void setUp() throws Exception {
        App.backend = new AuthBackend();
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        mapper.set(null, merged);
    }

    @After
    public void tearDown() {
        App.backend.close();
    }

    @Test
    public void aKeywordSearchFillsTheGrid() {
        TorvolioProductSearch expected = App.backend.api.searchProducts("runner", null, new HashMap<>(), null, null,
                "0", "24", null, null).blockingGet();
        assertTrue(expected.getProducts().size() > 0);

        Intent intent = CategoryActivity_.builder(RuntimeEnvironment.getApplication()).setKeyword("runner").get();
        CategoryBaseActivity activity = Robolectric.buildActivity(CategoryActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        RecyclerView.Adapter<?> grid = adapterOf(root, ProductListAdapter.class);
        assertEquals(expected.getProducts().size(), grid.getItemCount());
        // The rows bind: a laid-out grid shows product cards.
        RecyclerView list = recyclerOf(root, grid);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);
        // The size filter is the one top-level filter the search returns.
        assertEquals(expected.getTopLevelFilters().size(), adapterOf(root, TopLevelFilterAdapter.class).getItemCount());
    }

    private static RecyclerView recyclerOf(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerOf(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
