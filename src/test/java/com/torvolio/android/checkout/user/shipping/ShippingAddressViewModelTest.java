/*
 * Tests that signed-in shipping picks the primary saved address only for a cart whose shipment has
 * none. The checkout view model loads cart b1 first. The shipping view model then lists the user's
 * addresses and puts the primary one on shipment s1, and the updated cart is published to
 * checkout. A later reload of addresses sends no second selection, because the cart now has an
 * address.
 */
package com.torvolio.android.checkout.user.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.CheckoutTestApi;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CheckoutInteractorFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Signed-in shipping: the saved addresses, the primary one going into a cart without one. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressViewModelTest {
    private CheckoutTestApi backend;

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void thePrimaryAddressIsSelectedOnlyForACartWithoutOne() throws Exception {
        backend = new CheckoutTestApi();
        // The session token store is backed by a private shared-preferences file opened from the
        // Robolectric application.
        SessionTokenStore tokens = new SessionTokenStore(new TrendingChartPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("checkout-test", Context.MODE_PRIVATE), "token"));
        CartViewModel cart = new CartViewModel(backend.api, backend.users, tokens, null, null, null, null, null, null);
        // This answers the checkout view model's first viewBag load: shipment s1 has no shipping
        // address yet.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"shipments\":[{\"id\":\"s1\"}]}"));
        CheckoutViewModel checkout = CheckoutInteractorFactory.newInstance(cart, backend.api,
                new CartPaymentChainer(backend.api, backend.users), backend.users, null, "b1", "s1", null);
        ShadowLooper.idleMainLooper();
        assertEquals("GET /ecommerce/cart/b1/viewBag", backend.nextRequest());
        // Of the two addresses only a2 is primary, so a2 is the one expected on the shipment.
        String addresses = "[{\"id\":\"a1\",\"isPrimary\":false},{\"id\":\"a2\",\"isPrimary\":true}]";
        backend.server.enqueue(new MockResponse().setBody(addresses));
        // This answers the PUT that selects the address, returning the cart with a2 on s1, which
        // checkout then publishes.
        backend.server.enqueue(new MockResponse().setBody(
                "{\"id\":\"b1\",\"shipments\":[{\"id\":\"s1\",\"shippingAddress\":{\"id\":\"a2\"}}]}"));

        ShippingAddressViewModel viewModel = new ShippingAddressViewModel(backend.api, "u1", "s1", backend.users, checkout, null);
        ShadowLooper.idleMainLooper();

        assertEquals("GET /users/u1/addresses", backend.nextRequest());
        assertEquals(2, viewModel.getAddresses().getValue().size());
        String select = backend.nextRequest();
        // Only the cart prefix and the shipment id are checked, so the exact selection path is
        // left open.
        assertTrue(select, select.startsWith("PUT /ecommerce/cart/b1/") && select.contains("s1"));
        assertEquals("a2", checkout.getCart().getValue().getShipments().get(0).getShippingAddress().getId());

        backend.server.enqueue(new MockResponse().setBody(addresses));
        viewModel.loadAddresses();
        ShadowLooper.idleMainLooper();
        assertEquals("GET /users/u1/addresses", backend.nextRequest());
        // Four requests: the viewBag, the address list, the PUT, and the second address list; a
        // fifth would mean the address was selected again.
        assertEquals(4, backend.server.getRequestCount());
    }
}
