/*
 * Runs ShippingViewModel over a real CartViewModel and checkout interactor against a mock HTTP
 * server that serves queued bodies in order. Setup serves a cart that carries one award adjustment
 * and one coupon adjustment, then consumes its viewBag request. Saving a guest address makes three
 * calls in order: the loyalty-coupons update, the email, then the address. The tests check that
 * sequence, and check that a refused address call leaves the save unconfirmed while the loaded
 * cart stays in place.
 */
package com.torvolio.android.checkout.guest.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.CheckoutTestApi;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CheckoutInteractorFactory;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Guest shipping through the shared checkout cart state, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class ShippingViewModelTest {
    private CheckoutTestApi backend;
    private ShippingViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new CheckoutTestApi();
        // The starting cart holds award a1 and coupon c1; the first save step is a PATCH to
        // loyalty_coupons on this cart.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"shipments\":[],\"adjustments\":["
                + "{\"id\":\"a1\",\"type\":\"award\",\"code\":\"AW1\"},{\"id\":\"c1\",\"type\":\"coupon\",\"code\":\"C1\"}]}"));
        SessionTokenStore tokens = new SessionTokenStore(new TrendingChartPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("checkout-test", Context.MODE_PRIVATE), "token"));
        // Only the API, user store and token store are supplied; the other collaborators are null.
        CartViewModel cart = new CartViewModel(backend.api, backend.users, tokens, null, null, null, null, null, null);
        // The card API argument is null here; b1 and s1 must match the cart and shipment ids used
        // in the queued bodies and asserted paths.
        viewModel = new ShippingViewModel(CheckoutInteractorFactory.newInstance(cart, backend.api,
                new CartPaymentChainer(backend.api, backend.users), backend.users, null, "b1", "s1", null));
        ShadowLooper.idleMainLooper();
        // Consumes the construction-time cart load, so later reads of the request log start with
        // the save flow.
        assertEquals("GET /ecommerce/cart/b1/viewBag", backend.nextRequest());
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Builds a minimal address; the tests only look for its address1 value in a request body.
     */
    private static TorvolioAddressRequest address() {
        return new TorvolioAddressRequest.Builder().setFirstName("Ann").setAddress1("1 Main St")
                .setCity("Portland").setState("OR").setZip("97201").create();
    }

    @Test
    public void savingAGuestAddressDropsAwardsThenSetsTheEmailThenTheAddress() throws Exception {
        // The cart published by the constructor's load is already visible before any save.
        assertEquals("b1", viewModel.getCart().getValue().getId());
        // Three responses in call order: the coupons PATCH returns a cart with no adjustments,
        // then the email call, then the address call returning a cart whose shipment is s1.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"adjustments\":[]}"));
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\"}"));
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"shipments\":[{\"id\":\"s1\"}]}"));

        viewModel.saveAddress("g@example.com", address(), false);
        ShadowLooper.idleMainLooper();

        assertEquals("PATCH /ecommerce/cart/b1/loyalty_coupons", backend.nextRequest());
        // takeRequest reads the next recorded requests directly so their bodies can be checked:
        // the second carries the email, the third the street line.
        assertTrue(backend.server.takeRequest().getBody().readUtf8().contains("g@example.com"));
        assertTrue(backend.server.takeRequest().getBody().readUtf8().contains("1 Main St"));
        assertEquals(Boolean.TRUE, viewModel.getSaveSuccess().getValue());
        // The cart from the address response replaces the one loaded in setup, so shipment s1 is
        // now visible.
        assertEquals("s1", viewModel.getCart().getValue().getShipments().get(0).getId());
    }

    @Test
    public void aRefusedAddressLeavesTheSaveUnconfirmed() throws Exception {
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"adjustments\":[]}"));
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\"}"));
        // Only the third call, the address, fails with 400; the first two succeed.
        backend.server.enqueue(new MockResponse().setResponseCode(400).setBody("{}"));

        viewModel.saveAddress("g@example.com", address(), false);
        ShadowLooper.idleMainLooper();

        // saveSuccess stays unset rather than false, and the published cart is still b1.
        assertNull(viewModel.getSaveSuccess().getValue());
        assertEquals("b1", viewModel.getCart().getValue().getId());
    }
}
