/*
 * Runs the reserve-in-store view model against a logged-in test backend. The view model is built
 * on the backend's own user store and cart. Setting the cart's preferred store shows up in its
 * store live data without any view model call, and adding a SKU through the cart shows up as one
 * reserve item. Fetching the cart and placing a reservation with the session token then yields an
 * order.
 */
package com.torvolio.android.navigation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Reserve in store: an item put aside at the preferred store, then the reservation placed. */
@RunWith(RobolectricTestRunner.class)
public class PickupViewModelTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // blockingGet waits for the login, so the user store has the access token that is later
        // passed to fetchCart and placeReservation.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anItemReservedAtTheStoreIsListedAndTheReservationIsPlaced() {
        // The token store keeps its value in a private preferences file used only by this test,
        // under the key "basket".
        SessionTokenStore tokenStore = new SessionTokenStore(new TrendingChartPreference(
                RuntimeEnvironment.getApplication().getSharedPreferences("pickup-test", Context.MODE_PRIVATE), "basket"));
        PickupViewModel viewModel = new PickupViewModel(backend.userStore, tokenStore, backend.cart, backend.api);
        String token = backend.userStore.getAccessToken();
        // The store lookup blocks until it resolves, and the view model's store value is then read
        // without draining the looper.
        backend.cart.setPreferredStore(backend.api.getStoreById("s100").blockingGet());
        assertEquals("s100", viewModel.getStoreLiveData().getValue().getId());

        SingleErrorLiveEvent error = new SingleErrorLiveEvent();
        // The success live data is discarded; the error event is kept, so a failed add shows as a
        // non-null value below.
        backend.cart.addSkuToCart(new MutableLiveData<>(), error, "p100", "p100-black-9", 1);
        // Drains the main looper so the add's result reaches the cart before the item count is
        // read.
        ShadowLooper.idleMainLooper();
        assertNull(error.getValue());
        assertEquals(1, viewModel.getRopisItemsLiveData().getValue().size());

        viewModel.fetchCart(token);
        viewModel.placeReservation(token, "5551234567", "Demo", true, false);
        // One drain runs the work queued by both the cart fetch and the reservation before the
        // order is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(viewModel.getOrderLiveData().getValue());
        assertEquals(Boolean.FALSE, viewModel.getAuthStateLiveData().getValue());
    }
}
