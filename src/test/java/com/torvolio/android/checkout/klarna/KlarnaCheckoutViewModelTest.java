/*
 * Drives KlarnaCheckoutViewModel's order submission against a mock server whose dispatcher answers
 * only cart b1's place_order path and records the body it receives. A body containing auth-ok gets
 * a placed order and any other body gets a 400, so one test covers refusal and then success on the
 * same view model. Basket id b1 is saved in a shared-preferences token store first. The test
 * checks that the id survives the refusal and is cleared once the order is placed.
 */
package com.torvolio.android.checkout.klarna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.entities.cart.KlarnaOrderRequest;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.base.repository.BasketStoreFactory;
import com.torvolio.android.base.repository.CartStoreFactory;
import com.torvolio.android.base.repository.LoyaltyStoreFactory;
import com.torvolio.android.base.repository.ShopDataFactory;
import com.torvolio.android.base.repository.ShopViewStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.checkout.CheckoutTestApi;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Placing the order once Klarna has authorized the payment, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class KlarnaCheckoutViewModelTest {
    /**
     * Order returned on success: id o1 and one shipment with a zero-price standard option; only
     * the id is asserted.
     */
    private static final String ORDER = "{\"id\":\"o1\",\"total\":80.0,\"orderItems\":[],"
            + "\"shipments\":[{\"id\":\"s1\",\"shippingOption\":{\"id\":\"standard\",\"name\":\"Standard\",\"price\":0.0}}]}";

    private CheckoutTestApi backend;
    private SessionTokenStore tokens;
    private KlarnaCheckoutViewModel viewModel;
    /**
     * Last place_order body the dispatcher saw; it is read after the main looper has been idled.
     */
    private String placedBody;

    @Before
    public void setUp() throws Exception {
        backend = new CheckoutTestApi();
        backend.users.saveTokensWithFlag("u1", "r1", "2030-01-01T00:00:00Z", true);
        // A dispatcher replaces the default queue, so each response depends on the path and body
        // rather than on arrival order.
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than b1's place_order gets a 404 with an empty JSON body.
                if (!request.getPath().startsWith("/ecommerce/cart/b1/place_order")) {
                    return new MockResponse().setResponseCode(404).setBody("{}");
                }
                // Reading the body consumes it, so it is kept once and used for both the branch
                // and the later assertion.
                placedBody = request.getBody().readUtf8();
                // A plain substring match on the token picks the branch, so auth-no falls to the
                // 400 response with code 13022.
                return placedBody.contains("auth-ok") ? new MockResponse().setBody(ORDER)
                        : new MockResponse().setResponseCode(400).setBody("{\"code\":13022}");
            }
        });
        // This store uses the key basket, and b1 is saved in it as the current basket before the
        // view model is built.
        tokens = new SessionTokenStore(new TrendingChartPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("checkout-test", Context.MODE_PRIVATE), "basket"));
        tokens.saveToken("b1");
        // The same token store instance goes to the view model and to the shop data; the test
        // reads it afterwards to see whether the basket id was cleared.
        viewModel = KlarnaCheckoutViewModelFactory.newInstance(backend.api, "b1",
                BasketStoreFactory.provideBasketStore(backend.api, StoreConfigFactory.provideStoreConfig(), backend.users),
                CartStoreFactory.provideCartStore(backend.api, StoreConfigFactory.provideStoreConfig()),
                backend.users, tokens, ShopDataFactory.newInstance(backend.api, backend.users, tokens,
                        CartStoreFactory.provideCartStore(backend.api, StoreConfigFactory.provideStoreConfig()),
                        BasketStoreFactory.provideBasketStore(backend.api, StoreConfigFactory.provideStoreConfig(), backend.users),
                        LoyaltyStoreFactory.provideLoyaltyStore(backend.api, StoreConfigFactory.provideStoreConfig()),
                        ShopViewStoreFactory.newInstance(backend.api, StoreConfigFactory.provideStoreConfig()), null, null));
        // The order tracker is assigned on the field after construction, with the Robolectric
        // application as its context.
        viewModel.orderTracker = new SyteSearchTracker(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void anAuthorizedPaymentPlacesTheOrderAndAMissingAuthorizationIsReported() {
        // The first submission carries auth-no, which the dispatcher answers with 400.
        viewModel.submitOrder(new KlarnaOrderRequest("auth-no"));
        ShadowLooper.idleMainLooper();
        // A refusal leaves no order, publishes an error, turns submitting back off and keeps b1 as
        // the saved basket.
        assertNull(viewModel.getOrder().getValue());
        assertNotNull(viewModel.getError().getValue());
        assertEquals(Boolean.FALSE, viewModel.getSubmitting().getValue());
        assertEquals("b1", tokens.getToken());

        viewModel.submitOrder(new KlarnaOrderRequest("auth-ok"));
        ShadowLooper.idleMainLooper();
        // The token is serialized under the authorizationToken key.
        assertTrue(placedBody.contains("\"authorizationToken\":\"auth-ok\""));
        assertEquals("o1", viewModel.getOrder().getValue().getId());
        // Loading ends false once the order is published.
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        // The placed basket is forgotten.
        assertNull(tokens.getToken());
    }
}
