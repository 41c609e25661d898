/*
 * Tests ProductDetailViewModel wired to AuthBackend's api, user store and cart, with a signed-in
 * customer. The tests load p100, toggle sizes to pick or clear a SKU, and add the SKU to the bag,
 * the wish list and the pickup bag. They also check that buy now builds its own cart for the
 * chosen SKU. Every call that reaches the backend is followed by idling the main looper, so the
 * view model's LiveData values are set before they are read.
 */
package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.bazaarvoice.bvandroidsdk.BVConfig;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;
import com.google.gson.Gson;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The product page's data: a product loads from the backend stand-in, a size picks its sku, and the sku goes into the bag. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailViewModelTest {
    private AuthBackend backend;
    private ProductDetailViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // The login blocks until it completes, so the view model is built for a signed-in
        // customer.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        // The ratings client uses the first BazaarEnvironment value and a default config; no test
        // here reads ratings.
        BVConversationsClient ratings = new BVConversationsClient.Builder(BVSDK.builderWithConfig(
                RuntimeEnvironment.getApplication(), BazaarEnvironment.values()[0],
                new BVConfig.Builder().build()).build()).build();
        viewModel = new ProductDetailViewModel(backend.api, ratings, backend.userStore, backend.cart,
                new WishListViewModel(backend.api, backend.userStore), new OutFitRepositoryImpl(backend.api),
                null, null, null);
        // As the page does before its first load: the visit came from no content provider.
        viewModel.setTrackingContext("s1", null, "Men", null);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aChosenSizeGoesIntoTheBag() {
        viewModel.loadProduct("p100");
        shadowOf(Looper.getMainLooper()).idle();
        TorvolioProduct product = viewModel.getProduct().getValue();
        assertEquals("Air Strider Running Shoe", product.getName());

        // On the default black colour, size 9 resolves to p100-black-9.
        viewModel.toggleSize(product, "9");
        assertEquals("p100-black-9", viewModel.getSelectedSku().getValue().getId());
        // Tapping the chosen size again clears the choice.
        viewModel.toggleSize(product, "9");
        assertNull(viewModel.getSelectedSku().getValue());
        // Clearing the choice also raises the skuCleared flag, besides emptying the selected SKU.
        assertEquals(Boolean.TRUE, viewModel.getSkuCleared().getValue());

        viewModel.toggleSize(product, "10");
        // A quantity of 2 makes the cart's item total 2, which shows that the quantity reaches the
        // cart and not just the line.
        viewModel.setQuantity(2);
        viewModel.addToCart();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getError().getValue());
        // The error value is checked first, so a failed add fails the test on the error rather
        // than on a missing result.
        assertEquals(Boolean.TRUE, viewModel.getAddToCartResult().getValue());
        assertEquals(2, backend.cart.getCart().getValue().getItemTotalCount());
    }

    @Test
    public void theProductGoesOnTheWishListAndIntoThePickupBag() {
        viewModel.loadProduct("p100");
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.addToWishList("p100");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getError().getValue());
        assertNotNull(viewModel.getWishList().getValue());

        // Gson builds a store holding only its id, set as the preferred store before the pickup
        // add.
        backend.userStore.setPreferredStore(new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class));
        viewModel.toggleSize(viewModel.getProduct().getValue(), "8");
        viewModel.setQuantity(1);
        viewModel.addToBopisCart();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getError().getValue());
        assertEquals(Boolean.TRUE, viewModel.getAddToCartResult().getValue());
    }

    @Test
    public void buyNowMakesACartOfTheChosenSku() {
        viewModel.loadProduct("p100");
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.toggleSize(viewModel.getProduct().getValue(), "11");
        viewModel.setQuantity(1);
        viewModel.buyNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Buy now posts a separate cart to cartResult; it holds one line for the size-11 SKU.
        TorvolioCart cart = viewModel.getCartResult().getValue();
        assertEquals(1, cart.getItemCount());
        assertEquals("p100-black-11", cart.getCartItems().get(0).getSku().getId());
    }
}
