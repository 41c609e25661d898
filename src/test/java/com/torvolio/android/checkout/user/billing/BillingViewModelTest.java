/*
 * Tests the signed-in billing view model. Constructing it immediately loads the user's addresses
 * and then the payment methods. A failed reload keeps the last list and reports an error. The
 * Klarna test injects a checkout view model built on a cart view model, so the Klarna values
 * follow the cart's viewBag. Paying with Klarna posts a payment, marks the card payment cleared
 * and reloads the cart. Responses are queued before each action because the mock server serves
 * them strictly in order.
 */
package com.torvolio.android.checkout.user.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.base.repository.CartViewModel;

import com.torvolio.android.checkout.CheckoutTestApi;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CheckoutInteractorFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Signed-in billing: saved cards and billing addresses, and the Klarna option, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {
    private CheckoutTestApi backend;

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void savedAddressesAndCardsLoadAtOnceAndAFailedReloadIsReported() throws Exception {
        // The backend is built inside each test rather than in a setup method, because the view
        // model starts loading in its constructor and each test queues its own answers before
        // that.
        backend = new CheckoutTestApi();
        // The first answer goes to the address GET and the second to the payment-method GET,
        // matching the request order checked below.
        backend.server.enqueue(new MockResponse().setBody("[{\"id\":\"a1\",\"address1\":\"1 Main St\"}]"));
        backend.server.enqueue(new MockResponse().setBody("[{\"id\":\"p1\",\"type\":\"CREDIT_CARD\"}]"));

        BillingViewModel viewModel = new BillingViewModel(backend.api, "u1");
        ShadowLooper.idleMainLooper();

        assertEquals("GET /users/u1/addresses", backend.nextRequest());
        assertEquals("GET /users/u1/payment_methods", backend.nextRequest());
        assertEquals("a1", viewModel.getAddresses().getValue().get(0).getId());
        assertEquals("p1", viewModel.getPaymentMethods().getValue().get(0).getId());
        assertEquals(Boolean.FALSE, viewModel.getPaymentMethodsLoading().getValue());

        // The reload gets a 500: an error is published, while the list from the first load (p1)
        // stays in place.
        backend.server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        viewModel.reloadPaymentMethods();
        ShadowLooper.idleMainLooper();
        assertNotNull(viewModel.getErrors().getValue());
        assertEquals("p1", viewModel.getPaymentMethods().getValue().get(0).getId());
    }

    @Test
    public void klarnaFollowsTheCartAndPayingWithItClearsTheCardPayment() throws Exception {
        backend = new CheckoutTestApi();
        backend.server.enqueue(new MockResponse().setBody("[]"));
        backend.server.enqueue(new MockResponse().setBody("[]"));
        // This third answer serves the cart viewBag load checked below: Klarna is allowed, but the
        // cart's payment is a credit card.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"total\":80.0,\"isKlarnaAllowed\":true,"
                + "\"shipments\":[],\"paymentMethods\":[{\"id\":\"p1\",\"type\":\"CREDIT_CARD\"}]}"));
        BillingViewModel viewModel = new BillingViewModel(backend.api, "u1");
        CartViewModel cart = new CartViewModel(backend.api, backend.users, new SessionTokenStore(new TrendingChartPreference(
                RuntimeEnvironment.getApplication().getSharedPreferences("checkout-test", Context.MODE_PRIVATE), "token")),
                null, null, null, null, null, null);
        // The constructor only takes the api and user id, so the checkout view model for cart b1
        // and shipment s1 is set through the members injector.
        BillingViewModelMembersInjector.injectRepository(viewModel, CheckoutInteractorFactory.newInstance(cart, backend.api,
                new CartPaymentChainer(backend.api, backend.users), backend.users, null, "b1", "s1", null));
        // A no-op observer keeps both LiveData active for the rest of the test; the viewBag
        // request checked below comes after they are observed.
        Observer<Boolean> active = value -> { };
        viewModel.getKlarnaAllowed().observeForever(active);
        viewModel.getKlarnaEnabled().observeForever(active);
        ShadowLooper.idleMainLooper();
        // These skip the address and payment-method GETs sent by the constructor.
        backend.nextRequest();
        backend.nextRequest();
        assertEquals("GET /ecommerce/cart/b1/viewBag", backend.nextRequest());
        assertEquals(Boolean.TRUE, viewModel.getKlarnaAllowed().getValue());
        // Klarna is allowed by the cart but not yet enabled, because the cart's payment is still
        // the card.
        assertEquals(Boolean.FALSE, viewModel.getKlarnaEnabled().getValue());

        // The first answer goes to the Klarna payment POST and the second to the cart reload that
        // follows it, which now lists Klarna among the other payment methods.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"total\":80.0,\"paymentMethods\":[],"
                + "\"otherPaymentMethods\":[{\"id\":\"k1\",\"type\":\"KLARNA\",\"amount\":80.0}]}"));
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"total\":80.0,\"isKlarnaAllowed\":true,"
                + "\"shipments\":[],\"paymentMethods\":[],\"otherPaymentMethods\":[{\"id\":\"k1\",\"type\":\"KLARNA\"}]}"));
        viewModel.startKlarnaPayment();
        ShadowLooper.idleMainLooper();
        RecordedRequest payment = backend.server.takeRequest();
        // The customer id travels as a query parameter, and the body is checked only for the
        // payment type.
        assertEquals("POST /ecommerce/cart/b1/payment_methods?customerId=u1", payment.getRequestLine().replace(" HTTP/1.1", ""));
        assertTrue(payment.getBody().readUtf8().contains("KLARNA"));
        assertEquals(Boolean.TRUE, viewModel.getPaymentCleared().getValue());
        assertEquals("GET /ecommerce/cart/b1/viewBag", backend.nextRequest());
        assertEquals(Boolean.TRUE, viewModel.getKlarnaEnabled().getValue());
    }
}
