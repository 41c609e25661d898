package com.torvolio.android.checkout.user.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torvolio.android.checkout.CheckoutTestApi;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signed-in billing: saved cards and billing addresses, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {
    private CheckoutTestApi backend;

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void savedAddressesAndCardsLoadAtOnceAndAFailedReloadIsReported() throws Exception {
        backend = new CheckoutTestApi();
        backend.server.enqueue(new MockResponse().setBody("[{\"id\":\"a1\",\"address1\":\"1 Main St\"}]"));
        backend.server.enqueue(new MockResponse().setBody("[{\"id\":\"p1\",\"type\":\"CREDIT_CARD\"}]"));

        BillingViewModel viewModel = new BillingViewModel(backend.api, "u1");
        ShadowLooper.idleMainLooper();

        assertEquals("GET /users/u1/addresses", backend.nextRequest());
        assertEquals("GET /users/u1/payment_methods", backend.nextRequest());
        assertEquals("a1", viewModel.getAddresses().getValue().get(0).getId());
        assertEquals("p1", viewModel.getPaymentMethods().getValue().get(0).getId());
        assertEquals(Boolean.FALSE, viewModel.getPaymentMethodsLoading().getValue());

        backend.server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        viewModel.reloadPaymentMethods();
        ShadowLooper.idleMainLooper();
        assertNotNull(viewModel.getErrors().getValue());
        assertEquals("p1", viewModel.getPaymentMethods().getValue().get(0).getId());
    }
}
