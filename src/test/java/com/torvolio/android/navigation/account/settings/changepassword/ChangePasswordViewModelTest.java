/*
 * Calls ChangePasswordViewModel twice against a backend signed in before each test. The first call
 * uses a wrong current password and must surface a 400 HttpException with no success. The second
 * uses "Password1" and must succeed and end loading.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/** Change password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordViewModelTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountLogin.signedIn();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        ChangePasswordViewModel refused = ChangePasswordViewModelFactory.newInstance(backend.userStore, backend.api);
        refused.changePassword("not-it", "Password2");
        ShadowLooper.idleMainLooper();
        // The error event holds a Retrofit HttpException, so its code is the status the backend
        // answered.
        assertEquals(400, ((HttpException) refused.getErrorEvent().getValue()).code());
        assertNull(refused.getSuccessEvent().getValue());

        // A fresh view model, so the refused attempt's error does not linger in the values checked
        // next.
        ChangePasswordViewModel viewModel = ChangePasswordViewModelFactory.newInstance(backend.userStore, backend.api);
        viewModel.changePassword("Password1", "Password2");
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getSuccessEvent().getValue());
        // Compared with Boolean.FALSE so that a null loading value fails as a mismatch instead of
        // throwing on unboxing.
        assertEquals(Boolean.FALSE, viewModel.getLoadingState().getValue());
    }
}
