package com.torvolio.android.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.login.LoginViewModel;
import com.torvolio.android.auth.login.LoginViewModelFactory;
import com.torvolio.android.auth.login.LoginViewModelInjector;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.binding.ActivityCheckoutSummaryBinding;
import com.torvolio.android.checkout.binding.CardDetailsBinding;
import com.torvolio.android.checkout.component.CheckoutSubcomponentsImpl;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.AccessibleObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/** A signed-in customer with a pair in the bag opens checkout the way the bag does, through the app's graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class CheckoutSummaryFromBagTest {
    private BackendServer server;
    private TorvolioApp app;

    /** The bag's place in the navigation: a controller on a Conductor router. */
    public static class BagController extends Controller {
        @Override
        protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
            return new FrameLayout(container.getContext());
        }
    }

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
        app = (TorvolioApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theBagsCheckoutButtonOpensTheSummaryAndTheCvvPlacesTheOrder() throws Exception {
        CheckoutSubcomponentsImpl.Parent graph = graph();
        CartViewModel cart = graph.cartViewModel();
        LoginViewModel login = LoginViewModelFactory.newInstance(graph.torvolioApi(), cart, null);
        LoginViewModelInjector.injectPreferences(login, graph.userDataStore());
        LoginViewModelInjector.injectSessionStore(login, cart);
        // The login screen reads its holders before it submits (package-private, reached as the screen does).
        for (String holder : new String[] {"getLoading", "getErrors", "getUser"}) {
            open(LoginViewModel.class.getDeclaredMethod(holder)).invoke(login);
        }
        open(LoginViewModel.class.getDeclaredMethod("login", String.class, String.class))
                .invoke(login, "demo@example.com", "Password1");
        ShadowLooper.idleMainLooper();

        // The bag's basket with one pair, shipped to and billed at the customer's address, paid by a saved card.
        String customer = graph.userDataStore().getCustomerId();
        String path = "ecommerce/cart/" + new JSONObject(call("GET", "users/" + customer + "/basketId", null))
                .getString("basketId");
        call("POST", path + "/items", "{\"cartItems\":[{\"sku\":{\"id\":\"p100-black-8\"},\"quantity\":1}]}");
        call("PUT", path + "/shipments/me/shipping_address?useAsBilling=true", "{\"firstName\":\"Dana\",\"lastName\":\"Demo\","
                + "\"address1\":\"140 N State St\",\"city\":\"Chicago\",\"state\":\"IL\",\"zip\":\"60602\",\"country\":\"US\"}");
        call("PUT", path + "/shipments/me/shipping_options", "{\"id\":\"standard\"}");
        String nonce = new JSONObject(call("GET", "users/radial/nonce", null)).getString("nonce");
        String token = new JSONObject(call("POST", "payments/tokenize?nonce=" + nonce,
                "{\"paymentAccountNumber\":\"4111111111111111\"}")).getString("account_token");
        String saved = new JSONArray(call("POST", "users/" + customer + "/payment_methods",
                "{\"type\":\"CREDIT_CARD\",\"paymentObject\":{\"number\":\"4111111111111111\",\"creditCardToken\":\"" + token + "\","
                + "\"expirationMonth\":12,\"expirationYear\":2099,\"cardType\":\"VISA\"}}")).getJSONObject(0).getString("id");
        call("POST", path + "/payment_methods", "{\"id\":\"" + saved + "\"}");

        // The bag's checkout button: the navigator opens the checkout scope and the summary.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        Router router = Conductor.attachRouter(host, container, null);
        BagController bag = new BagController();
        router.setRoot(RouterTransaction.with(bag));
        ShadowLooper.idleMainLooper();
        com.torvolio.android.navigation.bag.cart.CartViewModel bagModel = new com.torvolio.android.navigation.bag.cart
                .CartViewModel(graph.userDataStore(), graph.sessionTokenStore(), cart, null);
        ShadowLooper.idleMainLooper();
        graph.shopNavigator().withFragment(bag).setTitle(
                (String) open(bagModel.getClass().getDeclaredMethod("getUserId")).invoke(bagModel),
                (String) open(bagModel.getClass().getDeclaredMethod("getSessionId")).invoke(bagModel));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CommerceCheckoutActivity_.class.getName(), intent.getComponent().getClassName());

        CheckoutSummaryActivity summary = Robolectric.buildActivity(CommerceCheckoutActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, summary.regularItemsAdapter.getItemCount());
        assertTrue(summary.itemsVisibility.isSelected());
        assertTrue(summary.shippingVisibility.isSelected());
        assertTrue(summary.billingVisibility.isSelected());
        assertEquals("Dana Demo", ((ActivityCheckoutSummaryBinding) open(BaseActivity.class.getDeclaredField("binding"))
                .get(summary)).getShippingName());
        assertNotNull(summary.findViewById(R.id.place_order_button));

        // Place order with the saved card: the CVV dialog asks for the code, its button places the order.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the taps bind after 500 ms
        summary.findViewById(R.id.place_order_button).performClick();
        Thread.sleep(400); // the clicks are debounced in real time
        ShadowLooper.idleMainLooper();
        CvvDialog cvv = (CvvDialog) summary.getSupportFragmentManager().findFragmentByTag(CvvDialog.class.getSimpleName());
        cvv.getCvvConfig().text.set("123");
        Object button = open(CardDetailsBinding.class.getDeclaredField("includedButton"))
                .get(open(BaseDialogFragment.class.getDeclaredField("binding")).get(cvv));
        ((ViewGroup) ((ViewDataBinding) button).getRoot()).getChildAt(1).performClick();
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(String.valueOf(next.getExtras()), OrderConfirmationActivity_.class.getName(), next.getComponent().getClassName());
    }

    private CheckoutSubcomponentsImpl.Parent graph() throws Exception {
        Object component = open(TorvolioApp.class.getDeclaredField("appComponent")).get(app);
        Object builder = ((com.torvolio.android.injection.AppComponent) component).checkoutSubcomponentBuilder();
        return (CheckoutSubcomponentsImpl.Parent) open(CheckoutSubcomponentsImpl.Builder.class.getDeclaredField("parent"))
                .get(builder);
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }

    /** A request through the app's own HTTP client, which sends the session. */
    private String call(String method, String path, String json) throws Exception {
        Object component = open(TorvolioApp.class.getDeclaredField("appComponent")).get(app);
        okhttp3.Call.Factory client = ((retrofit2.Retrofit) ((javax.inject.Provider<?>) open(component.getClass()
                .getDeclaredField("retrofitProvider")).get(component)).get()).callFactory();
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        try (okhttp3.Response response = client.newCall(new Request.Builder()
                .url(server.baseUrl() + path).method(method, body).build()).execute()) {
            String text = response.body().string();
            assertTrue(method + " " + path + ": " + text, response.isSuccessful());
            return text;
        }
    }
}
