package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.bazaarvoice.bvandroidsdk.BVConfig;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;
import com.bluelinelabs.conductor.Controller;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.ButtonAttributeDelegate;
import com.prolificinteractive.user.attributes.ButtonAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.ButtonAttributeDelegateInjector;
import com.prolificinteractive.user.attributes.CompositeAttributeAdapter;
import com.prolificinteractive.user.attributes.ImageAttributeDelegate;
import com.prolificinteractive.user.attributes.ImageAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.ImageAttributeDelegateInjector;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeDelegate;
import com.prolificinteractive.user.attributes.OptionAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.OptionAttributeDelegateInjector;
import com.prolificinteractive.user.attributes.TextAttributeDelegate;
import com.prolificinteractive.user.attributes.TextAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.TextAttributeDelegateInjector;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;
import com.prolificinteractive.user.productlist.adapter.PlaceholderDelegateFactory;
import com.prolificinteractive.user.productlist.adapter.ProductAdapterFactory;
import com.prolificinteractive.user.productlist.adapter.ProductDelegateFactory;
import com.prolificinteractive.user.quantity.adapter.QuantityAdapterFactory;
import com.prolificinteractive.user.quantity.adapter.QuantityDelegateFactory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.BaseActivityInjector;
import com.torvolio.android.base.BaseDialogFragmentInjector;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.databinding.model.CloseNavigationViewModelFactory;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModelFactory;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.product.a.ColorListAdapter;
import com.torvolio.android.product.a.ImageColorDelegate;
import com.torvolio.android.product.a.PlainColorDelegate;
import com.torvolio.android.product.b.AddedToBagFragment;
import com.torvolio.android.product.b.AddedToBagInjector;
import com.torvolio.android.product.binding.ControllerProductBinding;
import com.torvolio.android.product.binding.FavoriteButtonBinding;
import com.torvolio.android.product.binding.FrameBinding;
import com.torvolio.android.product.binding.IncludeProductLaunchProductBinding;
import com.torvolio.android.product.binding.ItemListBinding;
import com.torvolio.android.product.binding.PriceSummaryBinding;
import com.torvolio.android.product.binding.ProductDetailBinding4;
import com.torvolio.android.product.binding.ProductItemBinding2;
import com.torvolio.android.product.binding.ProductItemBindingImpl;
import com.torvolio.android.product.binding.ProductSummaryBinding;
import com.torvolio.android.product.binding.ProductWishlistBindingImpl;
import com.torvolio.android.product.binding.QuantityControlsBindingImpl;
import com.torvolio.android.product.injection.ProvideDividerFactory;
import com.torvolio.android.product.injection.ProvideGridLayoutManagerFactory;
import com.torvolio.android.product.injection.ProvideHorizontalLayoutManagerFactory;
import com.torvolio.android.product.injection.ProvideSpacingDecorationFactory;
import com.torvolio.android.product.outfit.OutFitAdapterDelegateFactory;
import com.torvolio.android.product.outfit.OutFitAdapterFactory;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.inject.Provider;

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

/** The product page: a product tap opens it, it shows the product from the backend stand-in, and add to bag fills the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProductScreenTest.App.class)
public class ProductScreenTest {

    /** Hands the activity its controller injector and the page its parts, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        static AuthBackend backend;
        static ProductDetailFragment screen;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                if (instance instanceof AddedToBagFragment) {
                    BaseDialogFragmentInjector.setLogger((AddedToBagFragment) instance, App::fail);
                    AddedToBagInjector.setTracker((AddedToBagFragment) instance, backend.cart);
                    AddedToBagInjector.setDeepLinkManager((AddedToBagFragment) instance,
                            new DeepLinkDispatcher(Collections.emptySet(), null));
                    return;
                }
                Provider<AndroidInjector.Factory<?>> page = () -> (AndroidInjector.Factory<ProductDetailFragment>)
                        fragment -> App::injectScreen;
                BaseActivityInjector.setLogger((ProductDetailActivity) instance, App::fail);
                ProductDetailActivityInjector.setAndroidInjector((ProductDetailActivity) instance,
                        DispatchingAndroidInjector_Factory.<Controller>newInstance(
                                Collections.singletonMap(ProductDetailFragment.class, page), Collections.emptyMap()));
            };
        }

        private static void fail(Throwable error) {
            throw new AssertionError(error);
        }

        private static void injectScreen(ProductDetailFragment page) {
            screen = page;
            Context context = page.getActivity();
            Picasso picasso = new Picasso.Builder(context).build();
            BVConversationsClient ratings = new BVConversationsClient.Builder(BVSDK.builderWithConfig(
                    RuntimeEnvironment.getApplication(), BazaarEnvironment.values()[0],
                    new BVConfig.Builder().build()).build()).build();
            android.content.SharedPreferences prefs = context.getSharedPreferences("product-screen", Context.MODE_PRIVATE);
            ProductFragmentInjector.setViewModel(page, new ProductDetailViewModel(backend.api, ratings,
                    backend.userStore, backend.cart, new WishListViewModel(backend.api, backend.userStore),
                    new OutFitRepositoryImpl(backend.api), null, new SiteVibesTracker(new SchedulingSitevibesApi(
                    new Retrofit.Builder().baseUrl(ApiConfig.apiConfig.getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                            .create(SitevibesApi.class), SingleSchedulers.singleIoMainTransformer)), null));
            ProductFragmentInjector.setSessionManager(page, new SessionManager(new TrendingChartPreference(prefs, "s"),
                    new TrendingChartPreference(prefs, "p"), new BooleanPreference(prefs, "g"),
                    new TrendingChartPreference(prefs, "e"), new TrendingChartPreference(prefs, "c")));
            ProductFragmentInjector.setUserStore(page, backend.userStore);
            ProductFragmentInjector.setToolbar(page, CloseNavigationViewModelFactory.newInstance());
            ProductFragmentInjector.setMessageHelper(page, new MessageViewModel(() -> ApiConfig.apiConfig));
            ProductFragmentInjector.setProductViewModel(page, ProductViewModelFactory.newInstance());
            ProductFragmentInjector.setStoreSelectorView(page, StoreViewModelFactory.newInstance());
            ProductFragmentInjector.setImagesBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setColorBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setSizeBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setStockBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setPriceBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setFulfillmentBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setOutfitsBinder(page, new RecyclerViewModel());
            ProductFragmentInjector.setImagePagerAdapter(page, new ImagePagerAdapter());
            ProductFragmentInjector.setColorSelection(page,
                    new ColorListAdapter(new ImageColorDelegate(page), new PlainColorDelegate(page)));
            ProductFragmentInjector.setQuantityStepper(page,
                    QuantityAdapterFactory.newInstance(QuantityDelegateFactory.newInstance(page)));
            ProductFragmentInjector.setFulfillmentHelper(page, ProductAdapterFactory.proxyProvideProductAdapter(
                    ProductDelegateFactory.proxyProvideProductDelegate(page.similarProductListener, picasso),
                    PlaceholderDelegateFactory.proxyProvidePlaceholderDelegate()));
            ProductFragmentInjector.setOutfitAdapter(page,
                    OutFitAdapterFactory.newInstance(OutFitAdapterDelegateFactory.newInstance(page, picasso)));
            ImageAttributeDelegate image = ImageAttributeDelegateFactory.newDelegate();
            ImageAttributeDelegateInjector.injectClickListener(image, page);
            TextAttributeDelegate text = TextAttributeDelegateFactory.newDelegate();
            TextAttributeDelegateInjector.injectClickListener(text, page);
            OptionAttributeDelegate option = OptionAttributeDelegateFactory.newDelegate();
            OptionAttributeDelegateInjector.injectListener(option, page);
            ButtonAttributeDelegate button = ButtonAttributeDelegateFactory.newDelegate();
            ButtonAttributeDelegateInjector.injectListener(button, page);
            ProductFragmentInjector.setColorAttributeAdapter(page, new CompositeAttributeAdapter(image, text));
            ProductFragmentInjector.setSizeAttributeAdapter(page, new OptionAttributeAdapter(option));
            ProductFragmentInjector.setWidthAttributeAdapter(page, new ButtonAttributeAdapter(button));
            ProductFragmentInjector.setLinearLayoutManagerProvider(page,
                    () -> ProvideHorizontalLayoutManagerFactory.proxyProvideHorizontalLayoutManager(page));
            ProductFragmentInjector.setUiScheduler(page,
                    () -> ProvideSpacingDecorationFactory.proxyProvideSpacingDecoration(page));
            ProductFragmentInjector.setIoScheduler(page, ProvideDividerFactory.proxyProvideDivider());
            ProductFragmentInjector.setGridLayoutManager(page,
                    ProvideGridLayoutManagerFactory.proxyProvideGridLayoutManager(page));
        }
    }

    /** The product module's layouts, as its mapper names them (that mapper waits on the raffle module's). */
    private static final class ProductLayouts extends DataBinderMapper {
        private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new HashMap<>();

        ProductLayouts() {
            bindings.put(R.layout.activity_product, FrameBinding::new);
            bindings.put(R.layout.controller_product, ControllerProductBinding::new);
            bindings.put(R.layout.include_member_access_connect_to_buy, ProductWishlistBindingImpl::new);
            bindings.put(R.layout.include_product_bropis, ProductDetailBinding4::new);
            bindings.put(R.layout.include_product_bopis_store_selector, ProductSummaryBinding::new);
            bindings.put(R.layout.include_product_ropis_store_selector, ProductItemBindingImpl::new);
            bindings.put(R.layout.include_wishlist_button_layout, FavoriteButtonBinding::new);
            bindings.put(R.layout.include_product_launch_product, IncludeProductLaunchProductBinding::new);
            bindings.put(R.layout.include_stylitics_pdp, ItemListBinding::new);
            bindings.put(R.layout.include_product_price, PriceSummaryBinding::new);
            bindings.put(R.layout.include_product_quantity_add, QuantityControlsBindingImpl::new);
            bindings.put(R.layout.add_to_bag_confirmation_dialog, ProductItemBinding2::new);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            BiFunction<DataBindingComponent, View, ViewDataBinding> binding = bindings.get(layoutId);
            return binding == null ? null : binding.apply(component, view);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        App.backend = new AuthBackend();
        App.backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new ProductLayouts());
        merged.addMapper(new com.torvolio.android.databinding.DataBinderMapperImpl());
        merged.addMapper(new com.torvolio.android.base.DataBinderMapperImpl());
        mapper.set(null, merged);
    }

    @After
    public void tearDown() {
        App.backend.close();
    }

    @Test
    public void aProductTapOpensThePageAndAddsToBag() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // What a product tap in the results grid runs (navigator.loadUrl).
        ProductDetailActivity.start(grid, "p100", FulfillmentType.ECOMMERCE);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        ProductDetailActivity activity = Robolectric.buildActivity(ProductActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ControllerProductBinding page = DataBindingUtil.getBinding(frame.getChildAt(0));
        assertEquals("Air Strider Running Shoe", page.titleView.getText().toString());

        TorvolioProduct product = App.screen.viewModel.getProduct().getValue();
        App.screen.viewModel.toggleSize(product, "10");
        App.screen.viewModel.setQuantity(1);
        page.infoBinding.secondText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, App.backend.cart.getCart().getValue().getItemTotalCount());
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(AddedToBagFragment.class.getSimpleName()));
    }
}
