/*
 * Builds the personal-info view model from a signed-in backend's cart, reads the profile it loads,
 * saves an edited name, and confirms the change on the server. Each call is followed by idling the
 * main looper, so results posted to it reach the LiveData before they are read. tearDown closes
 * the backend that the test assigned.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Personal info loads the profile and saves an edit against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theProfileIsLoadedAndAnEditIsSaved() throws Exception {
        backend = AccountLogin.signedIn();
        PersonalInfoViewModel viewModel = PersonalInfoViewModelFactory.provide(backend.cart);
        ShadowLooper.idleMainLooper();
        assertEquals("Dana", viewModel.getUserInfo().getValue().getFirstName());

        viewModel.save(new UpdateUserRequest("Dora", "Demo", "demo@example.com"), false);
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getSaved().getValue());
        // Reads the user back through the API with the stored access token, so the check covers
        // what the server holds and not just the view model's saved flag.
        assertEquals("Dora", backend.api.getUserInfo(backend.userStore.getAccessToken()).blockingGet().getFirstName());
    }
}
