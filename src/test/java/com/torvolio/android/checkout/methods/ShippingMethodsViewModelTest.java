/*
 * Tests ShippingMethodsViewModel loading the shipping options for shipment s1 of cart c1 from a
 * mock server. Nothing is preloaded, so the single queued response is the one the load consumes.
 * One test checks the request path, that both options are published in response order, and that
 * loading is cleared. The other checks that a 500 leaves the options unset, clears loading and
 * publishes an error.
 */
package com.torvolio.android.checkout.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvolio.android.checkout.CheckoutTestApi;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipping method step loading the cart's shipping options from a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class ShippingMethodsViewModelTest {
    private CheckoutTestApi backend;
    private ShippingMethodsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new CheckoutTestApi();
        // c1 and s1 become the cart and shipment ids in the request path asserted below.
        viewModel = new ShippingMethodsViewModel(backend.api, "c1", "s1");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void loadsTheShipmentsOptions() throws Exception {
        backend.server.enqueue(new MockResponse().setBody(
                "[{\"id\":\"std\",\"name\":\"Standard\",\"price\":5.0},{\"id\":\"exp\",\"name\":\"Express\",\"price\":15.0}]"));

        viewModel.loadShippingOptions();
        // Idles the main looper so the posted results reach the LiveData before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("GET /ecommerce/cart/c1/shipments/s1/shipping_options", backend.nextRequest());
        assertEquals(2, viewModel.getShippingOptions().getValue().size());
        // Options keep the array order, so index 1 is exp.
        assertEquals("exp", viewModel.getShippingOptions().getValue().get(1).getId());
        assertFalse(viewModel.getLoading().getValue());
    }

    @Test
    public void aFailedLoadReportsTheErrorAndKeepsNoOptions() throws Exception {
        backend.server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));

        viewModel.loadShippingOptions();
        shadowOf(Looper.getMainLooper()).idle();

        // A failed load publishes no list at all, not an empty one.
        assertNull(viewModel.getShippingOptions().getValue());
        assertEquals(false, viewModel.getLoading().getValue());
        assertNotNull(viewModel.getError().getValue());
    }
}
