package com.torvolio.android.nikeconnect.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.UpdateUserNikeTokensRequest;
import com.torvolio.android.auth.AuthBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Unlinking the partner account clears its tokens on the backend stand-in and in the stored user. */
@RunWith(RobolectricTestRunner.class)
public class NikeLandingViewModelTest {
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
    public void unlinkClearsThePartnerLinkAndCompletes() {
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String userId = backend.userStore.getUserId();
        backend.api.updateUserNikeTokens(userId, new UpdateUserNikeTokensRequest("id-token", "refresh-token")).blockingGet();
        assertTrue(backend.userStore.isPartnerLinked());

        NikeLandingViewModel viewModel = new NikeLandingViewModel(backend.api, backend.userStore);
        viewModel.refresh();
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, viewModel.getUnlinkSucceeded().getValue());
        assertEquals(Boolean.TRUE, viewModel.getUnlinkCompleted().getValue());
        assertEquals(Boolean.FALSE, viewModel.getShowProgress().getValue());
        assertFalse(backend.userStore.isPartnerLinked());
        assertFalse(backend.api.getUserInfo(userId).blockingGet().getCpLinked());
    }
}
