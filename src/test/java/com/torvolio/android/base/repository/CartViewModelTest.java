/*
 * Tests CartViewModel over a fresh TestBackend, building its cart, basket, loyalty and shop-view
 * stores from the backend's API and passing null for the last two arguments. Responses are queued
 * on the MockWebServer in the order the view model makes its requests. takeRequest reads the
 * requests back in that same order, and request counts show what a cache spared.
 * ShadowLooper.idleMainLooper runs the main-thread posts so that LiveData and event values can be
 * read afterwards. A signed-in user comes from keys written to the backend's prefs: the "token"
 * value becomes the customer id in the paths, and without it that id is empty.
 */
package com.torvolio.android.base.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.pcf.core.requests.UpdateCartRequest;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class CartViewModelTest {
    /**
     * A minimal cart with id b1. replace("b1", "b2") turns it into the second basket's cart.
     */
    private static final String CART = "{\"id\":\"b1\",\"itemCount\":1,\"subTotal\":20.0}";

    private TestBackend backend;
    private CartViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        viewModel = new CartViewModel(backend.api, backend.userStore, backend.tokenStore,
                Stores.createCartStore(backend.api, Stores.createStoreConfig()),
                Stores.createBasketStore(backend.api, Stores.createStoreConfig(), backend.userStore),
                Stores.createLoyaltyStore(backend.api, Stores.createStoreConfig()),
                Stores.createShopViewStore(backend.api, Stores.createStoreConfig()), null, null);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void guestCartComesFromANewBasketAndIsThenCached() throws Exception {
        // With no saved token, loading first creates a basket and then views that basket's bag.
        backend.server.enqueue(new MockResponse().setBody("{\"basketId\":\"b1\"}"));
        backend.server.enqueue(new MockResponse().setBody(CART));
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();

        viewModel.loadCart(error);
        ShadowLooper.idleMainLooper();

        assertEquals("/ecommerce/cart/create", backend.server.takeRequest().getPath());
        // No customer id is stored for a guest, so customerId is empty.
        assertEquals("/ecommerce/cart/b1/viewBag?customerId=", backend.server.takeRequest().getPath());
        assertEquals("b1", viewModel.getCart().getValue().getId());
        assertEquals("b1", viewModel.getCartId());
        assertEquals(Boolean.FALSE, viewModel.getCartLoading().getValue());
        // The new basket id is saved as the token, and later loads reuse it.
        assertEquals("b1", backend.tokenStore.getToken());

        viewModel.loadCart(error);
        ShadowLooper.idleMainLooper();
        // Still two requests: the saved basket id and the cached cart are enough for the second
        // load.
        assertEquals("the saved basket and the cached cart need no request", 2, backend.server.getRequestCount());
        assertNull(error.getValue());

        // Logging in drops the guest's basket, so the next load starts a new one.
        viewModel.clearGuestState();
        backend.server.enqueue(new MockResponse().setBody("{\"basketId\":\"b2\"}"));
        backend.server.enqueue(new MockResponse().setBody(CART.replace("b1", "b2")));
        viewModel.loadCart(error);
        ShadowLooper.idleMainLooper();
        // The first two requests were already taken, so this is the third, the new basket.
        assertEquals("/ecommerce/cart/create", backend.server.takeRequest().getPath());
        assertEquals("b2", viewModel.getCart().getValue().getId());
    }

    @Test
    public void anUnavailableItemTurnsTheAddIntoAnError() throws Exception {
        AddToCartRequest request = new Gson().fromJson(
                "{\"cartItems\":[{\"sku\":{\"id\":\"s1\"},\"quantity\":1,\"trackOlapic\":false}]}", AddToCartRequest.class);
        // Saving basket b1 lets the add go straight to that basket with no create request.
        backend.tokenStore.saveToken("b1");
        // The first answer carries a ProductItemNotAvailable flash message with a normal status.
        // The view model still reports it as an HttpException with code 400.
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"b1\",\"flashMessages\":[{\"type\":"
                + "\"ProductItemNotAvailable\",\"message\":\"Sold out\"}]}"));
        backend.server.enqueue(new MockResponse().setBody(CART));
        SingleLiveEvent<Boolean> added = new SingleLiveEvent<>();
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();

        viewModel.addToCart(request, added, error);
        ShadowLooper.idleMainLooper();
        // The path is built from the sku id and the trackOlapic flag, with customerId empty for a
        // guest.
        assertEquals("/ecommerce/cart/b1/items?skuIds=s1&customerId=&trackOlapic=false",
                backend.server.takeRequest().getPath());
        HttpException soldOut = (HttpException) error.getValue();
        assertEquals(400, soldOut.code());
        // A refused add publishes neither the cart nor the added event.
        assertNull("the cart is not published", viewModel.getCart().getValue());
        assertNull(added.getValue());

        // The second queued response is the plain cart, so the retry succeeds and publishes both.
        viewModel.addToCart(request, added, error);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, added.getValue());
        assertEquals("b1", viewModel.getCart().getValue().getId());
    }

    @Test
    public void loyaltyIsOnlyAskedForASignedInUser() throws Exception {
        // With no signed-in user, the state is set without any request.
        viewModel.loadLoyalty(new SingleErrorLiveEvent());
        assertEquals(CartViewModel.LoyaltyState.NOT_LOGGED_IN, viewModel.getLoyaltyState().getValue());
        assertEquals(0, backend.server.getRequestCount());

        // These pref keys make the user signed in. The token c7 becomes the customer id in the
        // loyalty path.
        backend.prefs.edit().putString("u1", "shopper@example.com").putString("u2", "secret")
                .putString("token", "c7").putBoolean("loggedIn", true).commit();
        backend.server.enqueue(new MockResponse().setBody("{\"pointsBalance\":120,\"awards\":[]}"));
        backend.server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));

        viewModel.loadLoyalty(new SingleErrorLiveEvent());
        assertEquals("/users/c7/loyalty", backend.server.takeRequest().getPath());
        // The state is EMPTY because awards is empty, while the balance of 120 is still published.
        assertEquals(CartViewModel.LoyaltyState.EMPTY, viewModel.getLoyaltyState().getValue());
        assertEquals(120, viewModel.getLoyalty().getValue().getPointsBalance());

        // The refresh uses the queued 500 and moves the state to ERROR.
        viewModel.refreshLoyalty();
        assertEquals(CartViewModel.LoyaltyState.ERROR, viewModel.getLoyaltyState().getValue());
    }

    @Test
    public void aCouponIsPostedToTheBasketAndARefusedCodeEndsAsAnError() throws Exception {
        backend.tokenStore.saveToken("b1");
        backend.server.enqueue(new MockResponse().setBody(CART));
        backend.server.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"code\":400,\"message\":\"The promo code NOPE is not valid\"}"));
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();

        // blockingGet waits for the coupon POST and returns the cart from its answer.
        TorvolioCart cart = viewModel.applyCoupon("SAVE10", error).blockingGet();
        okhttp3.mockwebserver.RecordedRequest post = backend.server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("/ecommerce/cart/b1/coupons", post.getPath());
        assertTrue(post.getBody().readUtf8().contains("\"code\":\"SAVE10\""));
        assertEquals("b1", cart.getId());
        assertEquals("b1", viewModel.getCart().getValue().getId());

        // The refused code fails the Single with the server's 400 as its only error.
        Throwable refused = viewModel.applyCoupon("NOPE", error).test().assertNotComplete().errors().get(0);
        assertEquals(400, ((HttpException) refused).code());
        // Idling runs the posted reset, after which cartLoading reads false despite the error.
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getCartLoading().getValue());
    }

    @Test
    public void aFailedQuantityChangeEndsTheCartLoading() throws Exception {
        backend.tokenStore.saveToken("b1");
        backend.server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();

        // An empty item list for item i1 gets the queued 500. The error event carries the 500, and
        // loading is cleared.
        viewModel.updateCart(new UpdateCartRequest(Collections.emptyList()), "i1", error);
        ShadowLooper.idleMainLooper();

        assertEquals(500, ((HttpException) error.getValue()).code());
        assertFalse(viewModel.getCartLoading().getValue());
    }

    @Test
    public void theWishListOfASignedInUserIsLoadedIntoItsItems() throws Exception {
        // Only the token is needed here. The wish list path uses it as the customer id.
        backend.prefs.edit().putString("token", "c7").commit();
        backend.server.enqueue(new MockResponse().setBody("[{\"id\":\"w1\"},{\"id\":\"w2\"}]"));

        viewModel.loadWishList();
        ShadowLooper.idleMainLooper();

        assertEquals("/ecommerce/wishlist/c7/items", backend.server.takeRequest().getPath());
        assertEquals(2, viewModel.getWishList().getValue().size());
        // wishListItems holds the same items, in server order.
        assertEquals("w1", viewModel.wishListItems.getValue().get(0).getId());
    }

    @Test
    public void theHomeNavigationComesFromTheShopViewAndAFailureIsAnErrorState() throws Exception {
        // The first load gets a 500, so the category result reports FAILED.
        backend.server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        viewModel.reloadNavigation();
        ShadowLooper.idleMainLooper();
        assertEquals(com.torvolio.android.api.RequestState.FAILED, viewModel.getCategoryResult().getValue().getCurrentState());

        // With categories empty and one promotion, the test expects exactly one main navigation
        // entry.
        backend.server.enqueue(new MockResponse().setBody("{\"categories\":[],\"promotions\":[{}]}"));
        viewModel.reloadNavigation();
        ShadowLooper.idleMainLooper();
        // This takes the first recorded request, from the failed load, which used the same
        // shopview path as the retry.
        assertEquals("/ecommerce/shopview", backend.server.takeRequest().getPath());
        assertEquals(com.torvolio.android.api.RequestState.SUCCESS, viewModel.getCategoryResult().getValue().getCurrentState());
        assertEquals(1, viewModel.getCategoryResult().getValue().getData().getMainNavigation().size());
    }
}
