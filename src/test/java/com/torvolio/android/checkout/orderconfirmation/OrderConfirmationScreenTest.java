package com.torvolio.android.checkout.orderconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.user.cart.adapter.CartItemAdapterFactory;
import com.prolificinteractive.user.cart.adapter.CartItemDelegateFactory;
import com.prolificinteractive.user.cart.adapter.CartItemListener;
import com.squareup.picasso.Picasso;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutStateFactory;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.CheckoutTestApi;
import com.torvolio.android.checkout.DataBinderMapperImpl;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.CheckoutSubcomponents;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.GsonFactory;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Single;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The order confirmation screen, opened as the summary opens it, bound through the checkout mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderConfirmationScreenTest.App.class)
public class OrderConfirmationScreenTest {

    /** The app's checkout flow and injector as far as this screen reads them. */
    public static class App extends Application implements CheckoutFlow, HasAndroidInjector {
        static CheckoutTestApi backend;
        static final List<String> calls = new ArrayList<>();

        @Override public CheckoutSubcomponents openCheckout(String checkoutId, String accessToken) { return null; }
        @Override public CheckoutSubcomponents checkoutComponent() { return null; }
        @Override public void reset() { calls.add("reset"); }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                OrderConfirmationBaseActivity activity = (OrderConfirmationBaseActivity) instance;
                LifecycleComponent lifecycle = new LifecycleComponent(activity.getLifecycle());
                CartItemListener listener = proxy(CartItemListener.class);
                Picasso picasso = new Picasso.Builder(activity).build();
                OrderConfirmationInjector.setBinding(activity, NavigationViewModelFactory.newInstance());
                OrderConfirmationInjector.setShippingBinding(activity, new RecyclerViewModel());
                OrderConfirmationInjector.setSummaryBinding(activity, new RecyclerViewModel());
                OrderConfirmationInjector.setOrderItemsAdapter(activity, CartItemAdapterFactory.create(
                        CartItemDelegateFactory.create(listener, lifecycle, picasso, getResources())));
                OrderConfirmationInjector.setShippingItemsAdapter(activity, CartItemAdapterFactory.create(
                        CartItemDelegateFactory.create(listener, lifecycle, picasso, getResources())));
                OrderConfirmationInjector.setLayoutManagerProvider(activity, () -> new LinearLayoutManager(activity));
                OrderConfirmationInjector.setDecorationProvider(activity, () -> new DividerDecoration(activity));
                OrderConfirmationInjector.setSessionManager(activity, backend.users);
                OrderConfirmationInjector.setProgressController(activity, proxy(ShopNavigator.class));
                OrderConfirmationInjector.setConfirmationService(activity, new SiteVibesTracker(
                        new SchedulingSitevibesApi(proxy(SitevibesApi.class), SingleSchedulers.singleIdentityTransformer)));
                OrderConfirmationInjector.setFeatureToggles(activity, CheckoutStateFactory.newInstance());
            };
        }

        /** Records each call by name and answers a Single that never ends. */
        @SuppressWarnings("unchecked")
        static <T> T proxy(Class<T> type) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
                calls.add(method.getName());
                return method.getReturnType() == Single.class ? Single.never() : null;
            });
        }
    }

    private Object previousMapper;

    @Before
    public void setUp() throws Exception {
        App.backend = new CheckoutTestApi();
        App.calls.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        previousMapper = mapper.get(null);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        mapper.set(null, merged);
    }

    @After
    public void tearDown() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        mapper.set(null, previousMapper);
        App.backend.close();
    }

    @Test
    public void aPlacedOrderIsShownAndEndsTheCheckout() {
        TorvolioOrder order = GsonFactory.provideGson().fromJson("{\"id\":\"o42\",\"itemCount\":1,\"itemTotalCount\":1,"
                + "\"orderItems\":[{\"id\":\"i1\",\"masterId\":\"m1\",\"quantity\":2,\"totalPrice\":40.0,"
                + "\"totalDiscountedPrice\":40.0,\"otherSKUsAvailable\":false,\"storeId\":\"\",\"product\":{\"id\":\"m1\",\"name\":\"Runner\",\"imageIds\":[]}}],"
                + "\"paymentMethods\":[],\"otherPaymentMethods\":[{\"id\":\"k1\",\"type\":\"KLARNA\"}],"
                + "\"shipments\":[{\"id\":\"me\",\"shippingAddress\":{\"firstName\":\"Ada\",\"lastName\":\"Byron\","
                + "\"address1\":\"1 Main St\",\"city\":\"Springfield\",\"state\":\"IL\",\"zip\":\"62701\"}}]}",
                TorvolioOrder.class);
        Intent intent = OrderConfirmationActivity_.createIntentBuilder(
                RuntimeEnvironment.getApplication()).setOrder(order).get();

        OrderConfirmationBaseActivity activity = Robolectric.buildActivity(OrderConfirmationActivity_.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        assertTrue(App.calls.contains("reset"));
        assertEquals("o42", ((TextView) root.findViewById(R.id.order_number_text)).getText().toString());
        assertEquals("Klarna", ((TextView) root.findViewById(R.id.payment_text)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.shipped_count_text)).getText().toString());
        // The ordered lines go to the order tracker with the order id.
        assertTrue(App.calls.contains("postOrderData"));
    }
}
