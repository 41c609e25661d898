/*
 * Checks ShopSimilarProductsViewModel against the AuthBackend's api. Each test starts a load,
 * idles the main looper so that the posted result reaches the LiveData, and then reads the
 * LiveData. The image-search test also repeats the request through the api directly, to get the
 * count the view model must match. setUp swaps in the backend's api before any load, and tearDown
 * closes the backend after each test.
 */
package com.torvolio.android.shopsimilar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.auth.AuthBackend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shop similar against the backend stand-in: similar products by id, and the image search with
 * the size and gender the screen was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSimilarProductsViewModelTest {
    private AuthBackend backend;
    private ShopSimilarProductsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        viewModel = new ShopSimilarProductsViewModel();
        // Every later load goes through this field, so it is replaced before any test calls a load
        // method.
        viewModel.api = backend.api;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void similarProductsLoadById() {
        viewModel.loadSimilarById("p100");
        // Robolectric's main looper stays paused until idled, so the LiveData values below are
        // only set after this call.
        shadowOf(Looper.getMainLooper()).idle();

        List<TorvolioShortProduct> products = viewModel.getProducts().getValue();
        assertFalse(products.isEmpty());
        for (TorvolioShortProduct product : products) {
            // The similar-by-id result must leave out the product it was asked about.
            assertFalse(product.getId().equals("p100"));
        }
        assertFalse(viewModel.getLoading().getValue());
    }

    @Test
    public void imageSearchSendsTheChosenGenderAndDropsABlankSize() {
        // The blank size "  " is dropped, so only the gender ends up as a selected filter.
        viewModel.applyFilters("  ", "women", true);
        List<SSFilterValue> selected = viewModel.getSelectedFilters().getValue();
        assertEquals(1, selected.size());
        assertEquals("gender", selected.get(0).getType());

        viewModel.loadSimilarByImageWithFilters("p200", "https://example.com/p200.png");
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> women = new HashMap<>();
        women.put("gender", "women");
        // The direct call sends only gender=women, so the counts match only if the view model's
        // image search also sends no size.
        int expected = viewModel.getApi().shopSimilarByImage("p200", "https://example.com/p200.png", women)
                .blockingGet().getResult().get(0).getProducts().size();
        List<TorvolioShortProduct> found = viewModel.getImageResults().getValue().get(0).getProducts();
        assertEquals(expected, found.size());
        // Rules out the case where both sides are empty and still compare equal.
        assertTrue(expected > 0);
        // The response's filters are kept, each value stamped with its filter's name.
        assertEquals(viewModel.getFilters().get(0).getName(), viewModel.getFilters().get(0).getValues().get(0).getType());
    }
}
