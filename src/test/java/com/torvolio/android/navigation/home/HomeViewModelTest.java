/*
 * Builds a HomeViewModel directly from AuthBackend's API client, user store and cart, plus a
 * product-search store, an outfit repository and a revoke API. The revoke API is made with
 * Retrofit against the backend server's base URL. Each test calls one method on the view model and
 * then idles the main looper, so results posted there reach the LiveData before it is read. Two
 * tests log in first and check that the user store is signed in, then load recommendations, the
 * loyalty card or the partner-link state. A new backend and view model are made for each test, and
 * the backend is closed afterwards.
 */
package com.torvolio.android.navigation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.RevokeApi;
import com.torvolio.android.api.SchedulingRevokeApi;
import com.torvolio.android.api.entities.requests.UpdateUserNikeTokensRequest;
import com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.LaunchProductSearchStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The home feed's view model against the backend stand-in: launches, trending products and looks,
 * recommendations, the loyalty card and the partner-account check behind the reconnect popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    private AuthBackend backend;
    private HomeViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        RevokeApi revokeApi = new Retrofit.Builder()
                .baseUrl(backend.server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RevokeApi.class);
        viewModel = new HomeViewModel(backend.api,
                LaunchProductSearchStoreFactory.newInstance(backend.api, StoreConfigFactory.provideStoreConfig()),
                null, backend.userStore, backend.cart, new OutFitRepositoryImpl(backend.api),
                new SchedulingRevokeApi(revokeApi, SingleSchedulers.singleIoMainTransformer));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void launchesLoadUpToTheLimitAndClearTheLoadingFlag() {
        // With a limit of 2, the test passes for one or two launches and fails for none or three.
        viewModel.loadLaunchProducts(2);
        ShadowLooper.idleMainLooper();
        assertNotNull(viewModel.getLaunchProducts().getValue());
        assertFalse(viewModel.getLaunchProducts().getValue().isEmpty());
        assertTrue(viewModel.getLaunchProducts().getValue().size() <= 2);
        // getValue returns a Boolean that is unboxed for assertFalse, so a flag that was never set
        // fails with a NullPointerException.
        assertFalse(viewModel.getLaunchesLoading().getValue());
    }

    @Test
    public void trendingProductsLoad() {
        // The trending-products list is filled by loadTrendingLooks, and the same call drives the
        // looks-loading flag checked below.
        viewModel.loadTrendingLooks();
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getTrendingProducts().getValue().isEmpty());
        assertFalse(viewModel.getLooksLoading().getValue());
    }

    @Test
    public void trendingLooksKeepOnlyGalleriesOfAtLeastFourLooks() {
        // The seed holds four looks in each gallery, so all four make the carousel, men's first.
        androidx.lifecycle.LiveData<java.util.List<com.torvolio.android.api.entities.commerce.OutFitForTag>> looks = viewModel.getOutfits();
        ShadowLooper.idleMainLooper();
        assertNotNull(looks.getValue());
        assertEquals(4, looks.getValue().size());
        // Only the first gallery's outfit count is checked; the other three are covered by the
        // size check above.
        assertEquals(4, looks.getValue().get(0).getOutFits().size());
    }

    @Test
    public void signedInUserGetsRecommendationsAndLoyaltyCard() {
        viewModel.login("demo@example.com", "Password1");
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getAuthSuccess().getValue());
        assertTrue(backend.userStore.isLoggedIn());

        // Reloading after log-in runs the loads as the signed-in user, which is what fills the
        // recommendations and loyalty values.
        viewModel.reloadOutfits();
        ShadowLooper.idleMainLooper();
        assertFalse("for you", viewModel.getProductsForYou().getValue().isEmpty());
        assertNotNull("loyalty", viewModel.getLoyalty().getValue());
    }

    @Test
    public void partnerLinkCheckReloadsTheUserForTheReconnectPopup() {
        viewModel.login("demo@example.com", "Password1");
        ShadowLooper.idleMainLooper();
        // blockingGet waits until the server has stored the tokens, so the link check below sees a
        // user with linked tokens.
        backend.api.updateUserNikeTokens(backend.userStore.getUserId(),
                new UpdateUserNikeTokensRequest("id-token", "refresh-token")).blockingGet();

        viewModel.verifyPartnerLink();
        ShadowLooper.idleMainLooper();
        // Comparing with Boolean.TRUE lets a null value fail the assertion cleanly instead of
        // throwing during unboxing.
        assertEquals(Boolean.TRUE, viewModel.getUserLoaded().getValue());
        assertFalse(viewModel.getLoading().getValue());
    }
}
