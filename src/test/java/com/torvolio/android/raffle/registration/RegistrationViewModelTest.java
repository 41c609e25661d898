/*
 * Drives the registration view model against an in-process AuthBackend, building the model from
 * the factory with the backend's cart. Each test calls a model method, then idles the Robolectric
 * main looper so posted results reach the LiveData before it asserts. The backend is rebuilt
 * before each test and closed after it, so no session or code carries over.
 */
package com.torvolio.android.raffle.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/** The registration step: the signed-in user's names, then the phone check before entering. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationViewModelTest {
    private AuthBackend backend;
    private RegistrationViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        viewModel = RegistrationViewModelFactory.newInstance(backend.cart);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theUserLoadsAndAnUnverifiedPhoneIsSentACode() {
        // The login happens first; the second test shows that without a session the phone check
        // ends in an error.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();

        assertNull("no names before the user is loaded", viewModel.getFirstName());
        viewModel.refresh();
        // refresh delivers its result through queued main-thread work, which is why the names were
        // null until the looper ran.
        ShadowLooper.idleMainLooper();
        assertEquals("Dana", viewModel.getUserInfo().getValue().getFirstName());
        assertEquals("Dana", viewModel.getFirstName());
        assertEquals("Demo", viewModel.getLastName());

        viewModel.verifyPhone("3126420199");
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getPhoneVerified().getValue().getVerified());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        // A false verified flag together with a stored code for this phone shows that an
        // unverified number is sent a code, not rejected.
        assertTrue(backend.server.db().verificationCode("c1000", "3126420199") != null);
    }

    @Test
    public void aPhoneCheckWithoutASessionIsAnError() {
        viewModel.verifyPhone("3126420199");
        ShadowLooper.idleMainLooper();

        // With no login the backend refuses the call: the verified LiveData stays unset, and the
        // error LiveData holds the HttpException.
        assertNull(viewModel.getPhoneVerified().getValue());
        assertTrue(viewModel.getErrors().getValue() instanceof HttpException);
    }
}
