package com.torvolio.android.navigation.home.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.shop.CategoryResultViewState;
import com.torvolio.android.auth.AuthBackend;

import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home search screen's view model against the backend stand-in: keyword suggestions and the
 * shop's category tree behind the category picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void keywordSuggestionsAndShopCategoriesLoad() throws Exception {
        backend = new AuthBackend();
        // Results reach the main thread after the request starts, as they do on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        SearchViewModel viewModel = new SearchViewModel(backend.api, backend.cart);

        viewModel.loadSuggestions("run");
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getSuggestions().getValue().getQueries().isEmpty());
        assertFalse(viewModel.getSuggestionsLoading().getValue());

        // With the store filter off, the picker shows the shop's own category tree.
        viewModel.clearStore();
        ShadowLooper.idleMainLooper();
        CategoryResultViewState state = viewModel.getCategoryResult().getValue();
        assertTrue(state.getData() != null && !state.getData().getRootCategories().isEmpty());
        assertNull(state.getError());
    }
}
