/*
 * Checks that the linking view model, given a logged-in backend's API and user store through its
 * injector, sends the partner tokens and then reports the link. After the main looper drains,
 * connected is TRUE, loading is FALSE, and the user store is marked linked and holds the id token.
 */
package com.torvolio.android.nikeconnect.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Linking stores the partner's tokens on the user through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NikeAuthViewModelTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theTokensArePatchedOntoTheUserAndTheLinkIsKept() {
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        NikeAuthViewModel viewModel = new NikeAuthViewModel();
        // The view model has a no-arg constructor, so its API and user store are set through the
        // injector methods before any call.
        NikeAuthViewModelInjector.injectApi(viewModel, backend.api);
        NikeAuthViewModelInjector.injectUserManager(viewModel, backend.userStore);

        viewModel.updateNikeTokens("id-token", "refresh-token");
        // Draining the main looper lets the update's result reach the live data before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, viewModel.getConnected().getValue());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        assertTrue(backend.userStore.isPartnerLinked());
        // Only the id token is read back as the partner token; the refresh token isn't checked
        // here.
        assertEquals("id-token", backend.userStore.getPartnerToken());
    }
}
