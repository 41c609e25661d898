/*
 * Checks how placing an order turns the cart's card payment into backend calls, depending on how
 * the card amount compares with the cart total. When they differ, the card amount is patched
 * before the order is placed. When they match, or there is no card, the order is placed directly.
 * A zero total first deletes each payment. Each test queues canned bodies on the mock server in
 * the order the calls are expected, then reads the recorded requests back in that same order.
 */
package com.torvolio.android.checkout.payment;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.checkout.CheckoutTestApi;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Placing an order from the cart state, through the app's API against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOrderPlacerTest {
    private CheckoutTestApi backend;
    private CheckoutOrderPlacer placer;

    @Before
    public void setUp() throws Exception {
        backend = new CheckoutTestApi();
        // The placer and the payment chainer share one api and user store, so requests from both
        // land on the same server and come back in a single ordered sequence.
        placer = new CheckoutOrderPlacer(backend.api, new CartPaymentChainer(backend.api, backend.users), backend.users);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * The total is concatenated with Java's double formatting, so 50.0 becomes "total":50.0. The
     * payments string goes into the array raw, so an empty string gives an empty paymentMethods
     * list.
     */
    private static TorvolioCart cart(double total, String payments) {
        return new Gson().fromJson("{\"id\":\"b1\",\"total\":" + total + ",\"paymentMethods\":[" + payments
                + "],\"otherPaymentMethods\":[],\"shipments\":[]}", TorvolioCart.class);
    }

    private static String card(String id, double amount) {
        return "{\"id\":\"" + id + "\",\"type\":\"CREDIT_CARD\",\"amount\":" + amount
                + ",\"paymentObject\":{\"number\":\"1111\",\"expirationMonth\":\"01\",\"expirationYear\":\"2030\"}}";
    }

    /**
     * The mock server answers first-in first-out, so the bodies must follow the order in which
     * requests are sent.
     */
    private void respond(String... bodies) {
        for (String body : bodies) {
            backend.server.enqueue(new MockResponse().setBody(body));
        }
    }

    @Test
    public void placingAnOrderSetsTheCardAmountThenPlacesTheOrder() throws Exception {
        // The total is 50 and the card holds 40, so the card amount is patched first; the first
        // body answers the PATCH and the second answers place_order.
        respond("{\"id\":\"b1\",\"total\":50.0,\"paymentMethods\":[]}", "{\"id\":\"o1\"}");

        assertEquals("o1", placer.placeOrder("b1", cart(50.0, card("p1", 40.0)), "123").blockingGet().getId());

        assertEquals("PATCH /ecommerce/cart/b1/payment_methods/p1", backend.nextRequest());
        assertEquals("POST /ecommerce/cart/b1/place_order", backend.nextRequest());
    }

    @Test
    public void aMatchingAmountOrNoCardPlacesDirectlyAndAFreeOrderReleasesEveryPaymentFirst() throws Exception {
        respond("{\"id\":\"o2\"}");
        assertEquals("o2", placer.placeOrder("b1", cart(40.0, card("p1", 40.0)), "123").blockingGet().getId());
        assertEquals("POST /ecommerce/cart/b1/place_order", backend.nextRequest());

        respond("{\"id\":\"o3\"}");
        assertEquals("o3", placer.placeOrder("b1", cart(40.0, ""), "123").blockingGet().getId());
        assertEquals("POST /ecommerce/cart/b1/place_order", backend.nextRequest());

        // With a total of 0 and two cards, two DELETE answers come first and then the order; the
        // deletions are checked in list order, p1 before p2.
        respond("{\"id\":\"b1\",\"paymentMethods\":[]}", "{\"id\":\"b1\",\"paymentMethods\":[]}", "{\"id\":\"o4\"}");
        assertEquals("o4", placer.placeOrder("b1", cart(0.0, card("p1", 10.0) + "," + card("p2", 5.0)), "123")
                .blockingGet().getId());
        assertEquals("DELETE /ecommerce/cart/b1/payment_methods/p1", backend.nextRequest());
        assertEquals("DELETE /ecommerce/cart/b1/payment_methods/p2", backend.nextRequest());
        assertEquals("POST /ecommerce/cart/b1/place_order", backend.nextRequest());
    }
}
