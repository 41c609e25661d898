/*
 * Checks the entry confirmation view model against the in-process AuthBackend, which is logged in
 * before each test. The test first registers an entry on the backend with blocking calls. It then
 * builds the model from the generated factory with the backend's API, its user store and a follow
 * repository, sets the product id and loads. Each model call is followed by idling the main
 * looper, so the LiveData values are set before they are read.
 */
package com.torvolio.android.raffle.registration.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.FollowRepositoryFactory;
import com.torvolio.android.base.repository.FollowStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The entry confirmation: the entered launch loads, and the SMS opt-in turns text updates on. */
@RunWith(RobolectricTestRunner.class)
public class RaffleConfirmationViewModelTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theEntryLoadsAndTheSmsOptInIsSaved() {
        // The user store's access token is the customer argument to both registerRaffle and
        // getUserInfo.
        String customer = backend.userStore.getAccessToken();
        // Gson builds a store with only its id set; every other field keeps Gson's default.
        TorvolioStore store = new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class);
        // The entry exists before the model is built, so loadProduct finds it as ENTERED with the
        // text opt-in still off.
        backend.api.registerRaffle("r501", customer, RaffleRegisterRequest.create("8",
                Collections.singletonList(store), backend.api.getUserInfo(customer).blockingGet(), false, false))
                .blockingGet();
        RaffleConfirmationViewModel viewModel = RaffleConfirmationViewModel_Factory.newInstance(backend.api,
                backend.userStore, FollowRepositoryFactory.newInstance(backend.api, backend.userStore,
                        FollowStoreFactory.provideFollowStore(backend.api, StoreConfigFactory.provideStoreConfig())));
        // The id matches the raffle just registered, so the loaded product carries that
        // registration.
        viewModel.setProductId("r501");

        viewModel.loadProduct(false);
        ShadowLooper.idleMainLooper();
        RaffleRegistration registration = viewModel.getProductLiveData().getValue().getRegistration();
        assertEquals(RaffleTimelineUserStatus.ENTERED, registration.getStatus());
        assertFalse(registration.getTextOptIn());
        assertEquals(Boolean.FALSE, viewModel.getLoadingLiveData().getValue());

        // Passing true turns the opt-in on; the product LiveData then shows the saved
        // registration, and no error is posted.
        viewModel.submitPhone("3126420100", true);
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getProductLiveData().getValue().getRegistration().getTextOptIn());
        assertNull(viewModel.getErrorLiveData().getValue());
    }
}
