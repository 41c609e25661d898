package com.torvolio.android.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.auth.AuthBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/** Log in with e-mail and password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private AuthBackend backend;
    private LoginViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        viewModel = LoginViewModelFactory.newInstance(backend.api, backend.cart, null);
        LoginViewModelInjector.injectPreferences(viewModel, backend.userStore);
        LoginViewModelInjector.injectSessionStore(viewModel, backend.cart);
        viewModel.setTapSource("Log In");
        // The screen reads these before it can submit; they create the holders login writes to.
        viewModel.getLoading();
        viewModel.getErrors();
        viewModel.getUser();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theDemoAccountLogsInAndTheSessionIsKept() {
        viewModel.login("demo@example.com", "Password1");
        ShadowLooper.idleMainLooper();

        assertNotNull(viewModel.getUser().getValue());
        assertTrue(backend.userStore.isAuthenticated());
        assertNull(viewModel.getErrors().getValue());
    }

    @Test
    public void aWrongPasswordGivesTheServersErrorAndNoUser() {
        viewModel.login("demo@example.com", "wrong");
        ShadowLooper.idleMainLooper();

        assertNull(viewModel.getUser().getValue());
        assertEquals(401, ((HttpException) viewModel.getErrors().getValue()).code());
    }
}
