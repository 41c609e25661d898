/*
 * Tests the entry view model's submit against a live AuthBackend. setUp logs in a demo user, so
 * the user store holds a token, and builds the view model from the backend's API, a launch store,
 * that user store and the cart. enter() registers r501 for store s100 with a phone number and the
 * given size, then idles the main looper so the results reach the LiveData fields. A size-8 entry
 * is accepted and then cancelled through EntryDetailViewModel, and a size-15 entry is refused with
 * HTTP 400.
 */
package com.torvolio.android.raffle.lightninground.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.LaunchProductStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailViewModel;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/** The entry form's submit: an in-store entry with a chosen store, and a refused size. */
@RunWith(RobolectricTestRunner.class)
public class LightningRaffleRegistrationViewModelTest {
    private AuthBackend backend;
    private LightningRaffleRegistrationViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // The login must come before the view model is built, because every request it makes uses
        // the user store's token.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        viewModel = LightningRaffleRegistrationViewModelFactory.proxyProvideInstance(backend.api,
                LaunchProductStoreFactory.provideLaunchProductStore(backend.api,
                        StoreConfigFactory.provideStoreConfig(), backend.userStore),
                backend.userStore, backend.cart);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private void enter(String size) {
        // A store is built from JSON holding only its id, "s100", which is all the request needs.
        TorvolioStore store = new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class);
        viewModel.register("r501", size, Collections.singletonList(store), false, "3126420100", true,
                null, null, null, null, null, null, null, null, null, null, true);
        // The register call posts its results to the main looper; without idling, the getters
        // below would still read their earlier values.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anInStoreEntryIsRegisteredThenCancelledFromItsDetails() {
        enter("8");

        assertEquals("8", viewModel.getLaunchProduct().getValue().getRegistration().getSize());
        assertEquals(Boolean.FALSE, viewModel.getIsLoading().getValue());
        // A null error together with loading FALSE shows that the call completed and succeeded.
        assertNull(viewModel.getError().getValue());

        EntryDetailViewModel details = new EntryDetailViewModel(backend.api, backend.userStore, backend.cart);
        details.setRaffleId("r501");
        // register() on the detail view model cancels the entry for the raffle id set just above.
        details.register();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, details.getRegistered().getValue());
        assertNull(details.getErrorReporter().getValue());
        // After the cancel, the launch's registration status goes back to PREFERENCES_NOT_SETUP.
        assertEquals(RaffleTimelineUserStatus.PREFERENCES_NOT_SETUP, backend.api.getLaunchProduct("r501",
                backend.userStore.getAccessToken(), true).blockingGet().getRegistration().getStatus());
    }

    @Test
    public void aSizeTheLaunchDoesNotOfferIsRefused() {
        enter("15");

        // On a refused size the launch product is never set, and the error holds the HttpException
        // with code 400.
        assertNull(viewModel.getLaunchProduct().getValue());
        assertEquals(400, ((HttpException) viewModel.getError().getValue()).code());
    }
}
