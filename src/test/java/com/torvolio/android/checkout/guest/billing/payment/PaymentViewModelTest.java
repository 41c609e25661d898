/*
 * Drives a PaymentViewModel built on a real CartViewModel and checkout interactor against a mock
 * HTTP server, so each request the card flow makes can be checked in order. Setup queues the cart
 * body that construction fetches and then consumes that request, so each test starts with an empty
 * request log and an empty response queue. The server hands out queued bodies strictly first in,
 * first out, whatever the path. Because of that, respond must be given bodies in the order the
 * view model calls: nonce, encrypt, tokenize, then add to cart.
 */
package com.torvolio.android.checkout.guest.billing.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.CreditCardApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.base.R;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.CheckoutTestApi;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CheckoutInteractorFactory;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Guest card entry: the card is encrypted and tokenized, then added to the cart; a refused card goes back to the form. */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    private CheckoutTestApi backend;
    private PaymentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new CheckoutTestApi();
        // Queued before the view model is built, so the cart load that construction starts finds
        // this body as the first response.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"total\":50.0,\"shipments\":[]}"));
        // Session tokens live in a Robolectric shared-preferences file, under the key token.
        SessionTokenStore tokens = new SessionTokenStore(new TrendingChartPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("checkout-test", Context.MODE_PRIVATE), "token"));
        // Only the API, user store and token store are supplied; the six remaining collaborators
        // are left null here.
        CartViewModel cart = new CartViewModel(backend.api, backend.users, tokens, null, null, null, null, null, null);
        // Card calls use their own Retrofit client aimed at the same mock server, so nonce,
        // encrypt and tokenize share one request log and one response queue with the cart calls.
        SchedulingCardApi cards = new SchedulingCardApi(new Retrofit.Builder().baseUrl(backend.server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(CreditCardApi.class), SingleSchedulers.singleIoMainTransformer);
        // b1 and s1 are the cart and shipment ids; b1 has to match the id in the queued cart
        // bodies and in the paths asserted below.
        viewModel = new PaymentViewModel(CheckoutInteractorFactory.newInstance(cart, backend.api,
                new CartPaymentChainer(backend.api, backend.users), backend.users, null, "b1", "s1", cards));
        // Runs the main-looper work posted by the construction-time cart load, so the viewBag
        // request has been made before any test starts.
        ShadowLooper.idleMainLooper();
        // Consumes the construction request, so later nextRequest calls start at the card flow.
        assertEquals("GET /ecommerce/cart/b1/viewBag", backend.nextRequest());
    }

    @After
    public void tearDown() throws Exception {
        // setUp builds a fresh backend for each test, so each one must be closed here.
        backend.close();
    }

    /**
     * Queues each body as a 200 response, in argument order.
     */
    private void respond(String... bodies) {
        for (String body : bodies) {
            backend.server.enqueue(new MockResponse().setBody(body));
        }
    }

    /**
     * The number is passed both raw and inside CardInfo, with expiry 01/30 (month 1, year 2030).
     * Idling the main looper afterwards lets the chained requests and LiveData updates settle
     * before the caller asserts.
     */
    private void submit(String number) {
        viewModel.submitCard(number, "01/30", new CardInfo(Card.CREDIT_CARD, "Ann Guest", "VISA", 1, 2030, number, null));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTokenizedCardIsAddedToTheCartAndARefusedOneIsNot() throws Exception {
        // Four bodies in call order: nonce, encryption result, account token, then the cart
        // carrying the added payment method.
        respond("{\"nonce\":\"n1\",\"expires_in_seconds\":\"900\"}",
                "{\"encryptedPaymentAccountNumber\":\"e1\",\"encryptedCardSecurityCode\":\"c1\",\"ActionCode\":\"SUCCESS\"}",
                "{\"account_token\":\"tok1\",\"ActionCode\":\"SUCCESS\"}",
                "{\"id\":\"b1\",\"total\":50.0,\"paymentMethods\":[{\"id\":\"pm1\",\"type\":\"CREDIT_CARD\"}]}");
        submit("4111111111111111");
        // The asserted order pins the chain: the nonce comes before encryption, and the cart is
        // updated only after a token comes back.
        assertEquals("GET /users/radial/nonce", backend.nextRequest());
        assertEquals("POST /payments/encrypt", backend.nextRequest());
        assertEquals("POST /payments/tokenize", backend.nextRequest());
        assertEquals("POST /ecommerce/cart/b1/payment_methods", backend.nextRequest());
        // Success publishes true on saveSuccess and nothing on the navigation events.
        assertEquals(Boolean.TRUE, viewModel.getSaveSuccess().getValue());
        assertNull(viewModel.getNavigationEvents().getValue());

        // The tokenizer refuses the number: nothing is sent to the cart and the form gets the code.
        respond("{\"nonce\":\"n2\",\"expires_in_seconds\":\"900\"}",
                "{\"encryptedPaymentAccountNumber\":\"e2\",\"encryptedCardSecurityCode\":\"c2\",\"ActionCode\":\"SUCCESS\"}",
                "{\"account_token\":\"\",\"ActionCode\":\"FAILURE\",\"failure_code\":\"40003\"}");
        submit("4111111111111112");
        // 1 viewBag load + 4 calls for the first card + 3 for the refused one = 8, so the refused
        // card never reached the cart.
        assertEquals(8, backend.server.getRequestCount());
        // The navigation event carries an error whose localized message is the card-not-validated
        // string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.encryption_error_cc_not_validated),
                viewModel.getNavigationEvents().getValue().toLocalizedMessage(RuntimeEnvironment.getApplication()));
    }
}
