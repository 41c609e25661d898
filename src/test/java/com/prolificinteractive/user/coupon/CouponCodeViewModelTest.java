/*
 * Applies promo codes through CouponCodeViewModel against an AuthBackend. The test logs in the
 * demo user, adds one item to the cart and reads the cart back. It then applies a valid code and
 * an expired one, checking the completed, cart, error and loading outputs. Results land through
 * the main looper, so each step idles it before reading them.
 */
package com.prolificinteractive.user.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The bag's promo code dialog applying codes to the demo user's cart on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponCodeViewModelTest {
    /**
     * Set by the test and closed in tearDown.
     */
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aValidCodeDiscountsTheCartAndAnExpiredOneIsRefused() throws Exception {
        backend = new AuthBackend();
        // blockingGet waits for the login to finish before the cart is touched.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        // The request is parsed from JSON by Gson, holding one item of quantity 1; the two events
        // passed along are fresh and never read.
        backend.cart.addToCart(new Gson().fromJson(
                "{\"cartItems\":[{\"sku\":{\"id\":\"p100-black-9\"},\"quantity\":1,\"trackOlapic\":false}]}", AddToCartRequest.class),
                new SingleLiveEvent<>(), new SingleErrorLiveEvent());
        // Runs the queued main-thread work so the cart LiveData holds the updated cart before it
        // is read.
        ShadowLooper.idleMainLooper();
        TorvolioCart cart = backend.cart.getCart().getValue();
        // The view model shares backend.cart with the setup above, plus a cart store built on the
        // same api.
        CouponCodeViewModel viewModel = new CouponCodeViewModel(backend.cart,
                CartStoreFactory.provideCartStore(backend.api, StoreConfigFactory.provideStoreConfig()));

        viewModel.applyCoupon(cart.getId(), "SAVE10");
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.isCompleted().getValue());
        assertEquals("SAVE10", viewModel.getCart().getValue().getAppliedCoupon());

        viewModel.applyCoupon(cart.getId(), "SPRING2020");
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, viewModel.isCompleted().getValue());
        // The refused code surfaces in the error output as a retrofit HttpException with status
        // 400.
        assertEquals(400, ((retrofit2.HttpException) viewModel.getError().getValue()).code());
        // Loading is back to false after the failure.
        assertTrue(!viewModel.isLoading().getValue());
    }
}
