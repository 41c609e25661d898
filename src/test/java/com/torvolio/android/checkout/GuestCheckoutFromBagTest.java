package com.torvolio.android.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.user.addressform.AddressForm;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.checkout.guest.billing.GuestBillingActivity_;
import com.torvolio.android.checkout.guest.billing.payment.GuestPaymentFormActivity_;
import com.torvolio.android.checkout.guest.shipping.GuestShippingActivity_;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/** A guest with a pair in the bag checks out: shipping, then billing, then a card; empty fields are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class GuestCheckoutFromBagTest {
    private BackendServer server;

    /** The bag's place in the navigation: a controller on a Conductor router. */
    public static class BagController extends com.bluelinelabs.conductor.Controller {
        @Override
        protected View onCreateView(android.view.LayoutInflater inflater, ViewGroup container) {
            return new FrameLayout(container.getContext());
        }
    }

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aGuestGivesShippingThenBillingThenACardAndEmptyFieldsAreRefused() throws Exception {
        // The bag of a guest ("continue as guest"): the shared cart adds a pair to a new guest basket.
        CartViewModel cart = AppGraph.get("cartViewModelProvider");
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();
        cart.loadCart(error);
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppGraph.<TorvolioApi>get("torvolioApiProvider").addToCart(cart.getCartId(), new Gson().fromJson(
                "{\"cartItems\":[{\"sku\":{\"id\":\"p100-black-8\"},\"quantity\":1,\"trackOlapic\":false,\"product\":{\"id\":\"p100\"}}]}", AddToCartRequest.class)).blockingGet().getCartItems().size());
        assertNull(error.getValue());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        Router router = Conductor.attachRouter(host, container, null);
        BagController bag = new BagController();
        router.setRoot(RouterTransaction.with(bag));
        ShadowLooper.idleMainLooper();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        navigator.withFragment(bag).setTitle(cart.getCartId(), cart.getSessionId());
        CheckoutSummaryActivity summary = Robolectric.buildActivity(CommerceCheckoutActivity_.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // Shipping: the summary's shipping row opens the guest form, which refuses empty fields.
        summary.itemsVisibility.getClickListener().onClick(null);
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(GuestShippingActivity_.class.getName(), next.getComponent().getClassName());
        Activity shipping = Robolectric.buildActivity(GuestShippingActivity_.class, next).setup().get();
        tap(lastButton(shipping));
        assertNull(shadowOf(shipping).getNextStartedActivity());
        assertNotNull(((TextInputLayout) root(shipping).getChildAt(2)).getError());

        // Filled in (the state through its picker field), the address is saved and shipping methods come next.
        ((TextInputLayout) root(shipping).getChildAt(2)).getEditText().setText("guest@example.com");
        AddressForm form = (AddressForm) field(shipping, "addressManager");
        form.firstName.setText("Gina");
        form.lastName.setText("Guest");
        form.address1.setText("140 N State St");
        form.city.setText("Chicago");
        form.phone.setText("3125550100");
        ((EditText) shipping.findViewById(R.id.state)).setText("IL");
        ((EditText) shipping.findViewById(R.id.postal_code)).setText("60602");
        tap(lastButton(shipping));
        next = shadowOf(shipping).getNextStartedActivity();
        assertEquals(ShippingMethodsActivity_.class.getName(), next.getComponent().getClassName());

        // Billing: the summary's billing row opens the guest billing form; without a card it refuses to go on.
        summary.billingVisibility.getClickListener().onClick(null);
        next = shadowOf(summary).getNextStartedActivity();
        assertEquals(GuestBillingActivity_.class.getName(), next.getComponent().getClassName());
        Activity billing = Robolectric.buildActivity(GuestBillingActivity_.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        tap(lastButton(billing));
        assertFalse(billing.isFinishing());

        // Its "add a card" opens the guest card form, which refuses an empty name and card.
        tap(root(billing).getChildAt(3));
        next = shadowOf(billing).getNextStartedActivity();
        assertEquals(GuestPaymentFormActivity_.class.getName(), next.getComponent().getClassName());
        Activity card = Robolectric.buildActivity(GuestPaymentFormActivity_.class, next).setup().get();
        View apply = ((ViewGroup) ((ViewGroup) root(card).getChildAt(1)).getChildAt(0)).getChildAt(1);
        tap(apply);
        assertFalse(card.isFinishing());
        assertNotNull(((TextInputLayout) root(card).getChildAt(2)).getError());
    }

    /** The column of a form's views (inside its scroll view where the form scrolls). */
    private static ViewGroup root(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(0) instanceof NestedScrollView
                ? (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0) : root;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
    }

    /** The full-width button at the bottom of a guest form (its text view takes the taps). */
    private static View lastButton(Activity activity) {
        ViewGroup root = root(activity);
        return ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(1);
    }

    /** Taps bind after 500 ms and are debounced in real time. */
    private static void tap(View view) throws InterruptedException {
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(600);
        view.performClick();
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();
    }
}
