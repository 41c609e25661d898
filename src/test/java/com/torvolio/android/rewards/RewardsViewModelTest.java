package com.torvolio.android.rewards;

import static org.junit.Assert.assertEquals;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Rewards: the signed-in member's points and awards from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardsViewModelTest {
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
    public void aSignedInMemberSeesPointsAndAwardsAndAGuestNone() {
        RewardsViewModel guest = new RewardsViewModel(backend.cart, backend.userStore);
        guest.refresh();
        ShadowLooper.idleMainLooper();
        assertEquals(LoyaltyState.NOT_LOGGED_IN, guest.getLoginState().getValue());

        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        RewardsViewModel member = new RewardsViewModel(backend.cart, backend.userStore);
        member.refresh();
        ShadowLooper.idleMainLooper();

        Loyalty loyalty = member.getLoyalty().getValue();
        assertEquals(850, loyalty.getPointsBalance());
        assertEquals("AW1", loyalty.getAwards().get(0).getId());
        assertEquals(LoyaltyState.CONTENT, member.getLoginState().getValue());
    }
}
