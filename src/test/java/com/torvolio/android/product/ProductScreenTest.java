package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.bluelinelabs.conductor.Conductor;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.BaseDialogFragmentInjector;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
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

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product page: a product tap opens it, it shows the product from the backend stand-in, and add to bag fills the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProductScreenTest.App.class)
public class ProductScreenTest {

    /** The app's graph injects the page; the added-to-bag dialog, which the graph does not list yet, gets its parts here. */
    public static class App extends TorvolioApp {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                if (!(instance instanceof AddedToBagFragment)) {
                    super.androidInjector().inject(instance);
                    return;
                }
                BaseDialogFragmentInjector.setLogger((AddedToBagFragment) instance, App::fail);
                AddedToBagInjector.setTracker((AddedToBagFragment) instance, AppGraph.get("cartViewModelProvider"));
                AddedToBagInjector.setDeepLinkManager((AddedToBagFragment) instance,
                        new DeepLinkDispatcher(Collections.emptySet(), null));
            };
        }

        private static void fail(Throwable error) {
            throw new AssertionError(error);
        }
    }

    /**
     * The product module's layouts, as its mapper names them. That mapper is not in the app's chain yet, so this test
     * puts them in front and puts the app's chain back afterwards.
     */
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

    private AuthBackend backend;
    private Field mapper;
    private Object previousMapper;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        previousMapper = mapper.get(null);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new ProductLayouts());
        merged.addMapper(new com.torvolio.android.databinding.DataBinderMapperImpl());
        merged.addMapper(new com.torvolio.android.base.DataBinderMapperImpl());
        mapper.set(null, merged);
    }

    @After
    public void tearDown() throws Exception {
        mapper.set(null, previousMapper);
        backend.close();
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

        ProductDetailFragment screen = (ProductDetailFragment) Conductor.attachRouter(activity, frame, null)
                .getBackstack().get(0).controller();
        TorvolioProduct product = screen.viewModel.getProduct().getValue();
        screen.viewModel.toggleSize(product, "10");
        screen.viewModel.setQuantity(1);
        page.infoBinding.secondText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, AppGraph.<CartViewModel>get("cartViewModelProvider").getCart().getValue().getItemTotalCount());
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(AddedToBagFragment.class.getSimpleName()));
    }
}
