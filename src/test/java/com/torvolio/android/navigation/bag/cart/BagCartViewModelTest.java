/*
 * Drives CartViewModel against an in-process AuthBackend and checks the bag's jobs: quantity
 * changes, removal, clearing, saving to the wish list and store pickup. Before each test, setUp
 * logs in through the backend's api and builds the view model over the backend's user store, cart
 * and wish list. It also gives the view model a SessionTokenStore on private shared preferences,
 * then adds one SKU to the cart and stops at once if that add reports an error. Each call that
 * posts work is followed by ShadowLooper.idleMainLooper(), so queued main-thread results reach the
 * LiveData before the assertions read them.
 */
package com.torvolio.android.navigation.bag.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bag's jobs on the demo user's cart held by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BagCartViewModelTest {
    /**
     * Created fresh for each test in setUp and closed in tearDown; the view model and every cart
     * item the tests read come from it.
     */
    private AuthBackend backend;
    private CartViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Blocks until the log-in call returns, so every cart call below runs for a signed-in
        // user.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        // The token store keeps its value under the "basket" key of a preference file used only by
        // this test.
        SessionTokenStore tokenStore = new SessionTokenStore(new TrendingChartPreference(
                RuntimeEnvironment.getApplication().getSharedPreferences("bag-test", Context.MODE_PRIVATE), "basket"));
        // The wish-list view model shares the backend's api and user store, so saving for later
        // reaches the same backend as the cart.
        viewModel = new CartViewModel(backend.userStore, tokenStore, backend.cart,
                new WishListViewModel(backend.api, backend.userStore));
        // The request is parsed from JSON rather than built field by field; it holds one line of
        // quantity 1.
        AddToCartRequest request = new Gson().fromJson(
                "{\"cartItems\":[{\"sku\":{\"id\":\"p100-black-9\"},\"quantity\":1,\"trackOlapic\":false}]}", AddToCartRequest.class);
        // A fresh error event catches any failure of the add, while the success event is thrown
        // away.
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();
        backend.cart.addToCart(request, new SingleLiveEvent<>(), error);
        // Runs the queued main-thread work so the add has finished before its error is checked.
        ShadowLooper.idleMainLooper();
        // Failing here means every test may take the cart as holding exactly one line, at index 0.
        if (error.getValue() != null) throw new AssertionError(error.getValue());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theQuantityChangesOnTheServerAndRemovingEmptiesTheBag() {
        // The single line added in setUp.
        TorvolioCartItem item = viewModel.getCart().getValue().getCartItems().get(0);

        // The line is found on the server by its cart item id together with its product id.
        viewModel.updateCartItem(3, item.getId(), item.getProduct().getId());
        ShadowLooper.idleMainLooper();
        assertEquals(3, viewModel.getCart().getValue().getCartItems().get(0).getQuantity());

        // More than the shop holds is refused and the bag keeps its quantity.
        viewModel.updateCartItem(8, item.getId(), item.getProduct().getId());
        ShadowLooper.idleMainLooper();
        // The refusal surfaces in the view model's errors as a retrofit HttpException with status
        // 400.
        assertEquals(400, ((retrofit2.HttpException) viewModel.getErrors().getValue()).code());
        assertEquals(3, viewModel.getCart().getValue().getCartItems().get(0).getQuantity());

        // A quantity of 0 goes through setCartItemQuantity and removes the line, so the cart list
        // becomes empty.
        viewModel.setCartItemQuantity(item, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getCart().getValue().getCartItems().isEmpty());
    }

    /** The bag read again after an add, from the cache first as its reload reads it, holds what was added. */
    @Test
    public void aReloadAfterAnAddHoldsTheAddedPair() {
        // One error event collects failures from the first load, the add and the reload.
        SingleErrorLiveEvent error = new SingleErrorLiveEvent();
        // Loads once before the add, so the cart is already held when the add and the reload run.
        backend.cart.loadCart(error);
        ShadowLooper.idleMainLooper();
        backend.cart.addToCart(new Gson().fromJson("{\"cartItems\":[{\"sku\":{\"id\":\"p101-white-9\"},\"quantity\":1,"
                + "\"trackOlapic\":false}]}", AddToCartRequest.class), new SingleLiveEvent<>(), error);
        ShadowLooper.idleMainLooper();

        backend.cart.loadCart(error);
        ShadowLooper.idleMainLooper();
        assertNull(error.getValue());
        // Two lines: the one from setUp plus the one added in this test.
        assertEquals(2, backend.cart.getCart().getValue().getCartItems().size());
    }

    @Test
    public void goingToCheckoutClearsTheAwardsFirst() {
        // Success shows as TRUE in getClearBagResult, and a failure would appear in getErrors.
        viewModel.clearBag();
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, viewModel.getClearBagResult().getValue());
        assertNull(viewModel.getErrors().getValue());
        // After clearing, findItemsToRemove finds nothing left to remove in the current cart.
        assertTrue(viewModel.findItemsToRemove(viewModel.getCart().getValue().getCartItems()).isEmpty());
    }
    @Test
    public void savingForLaterMovesTheItemToTheWishListAndOutOfTheBag() {
        TorvolioCartItem item = viewModel.getCart().getValue().getCartItems().get(0);

        // Saves the line at position 0; getWishListAdded becomes TRUE when the wish list accepts
        // it.
        viewModel.addItemToWishList(0, item);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.getWishListAdded().getValue());

        // The fragment then takes the saved line out of the bag, and the bag shows the new cart.
        viewModel.removeWishListItem();
        ShadowLooper.idleMainLooper();
        assertNull(viewModel.getErrors().getValue());
        // An empty cart shows that the saved line has left the bag.
        assertTrue(viewModel.getCart().getValue().getCartItems().isEmpty());
    }

    @Test
    public void choosingAPickupStoreMovesTheItemToThatStore() {
        TorvolioCartItem item = viewModel.getCart().getValue().getCartItems().get(0);

        // Quantity 1 with store id s101 moves the line to pickup at that store, keyed by the same
        // item and product ids.
        viewModel.updateBopisCartItem(1, item.getId(), item.getProduct().getId(), "s101");
        ShadowLooper.idleMainLooper();

        assertNull(viewModel.getErrors().getValue());
        assertEquals("s101", viewModel.getCart().getValue().getCartItems().get(0).getStoreId());
    }
}
