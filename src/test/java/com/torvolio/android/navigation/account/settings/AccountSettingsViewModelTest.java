/*
 * Drives AccountSettingsViewModel.logout against the signed-in backend from AccountLogin, then
 * checks the view model's live values, the backend's user store and a SessionManager. The
 * SessionManager and the basket SessionTokenStore are built by hand over one private preferences
 * file, "auth-test", and handed to the factory with the backend's api, user store and cart, plus a
 * NotificationRepository over the app database. The test idles the main looper after logout and
 * before any assertion.
 */
package com.torvolio.android.navigation.account.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.navigation.account.AccountLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Log out from the settings screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheLocalUser() throws Exception {
        backend = AccountLogin.signedIn();
        // Logging out also signs the analytics user out.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        // Precondition: signedIn leaves the user store authenticated, so the later false shows
        // that logout changed it.
        assertTrue(backend.userStore.isAuthenticated());
        // The same stored keys the backend's session interceptor reads.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("auth-test", Context.MODE_PRIVATE);
        SessionManager sessions = new SessionManager(new TrendingChartPreference(prefs, "sessionId"),
                new TrendingChartPreference(prefs, "previousSessionId"), new BooleanPreference(prefs, "guest"),
                new TrendingChartPreference(prefs, "expDate"), new TrendingChartPreference(prefs, "customerId"));
        // Passing this sessions instance lets the final assertion read the same SessionManager
        // that logout was given.
        AccountSettingsViewModel viewModel = AccountSettingsViewModelFactory.newInstance(backend.api, sessions,
                backend.userStore, new SessionTokenStore(new TrendingChartPreference(prefs, "basket")), backend.cart,
                new NotificationRepository(AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).notificationDao()));
        viewModel.getLogoutSuccess();
        viewModel.getError();
        viewModel.getLoading();

        viewModel.logout();
        // Runs the main-looper work that logout queued, so the live values below are set when
        // read.
        ShadowLooper.idleMainLooper();

        // assertTrue and assertFalse take primitive booleans, so a live value left null here would
        // throw NullPointerException on unboxing instead of failing the assertion.
        assertTrue(viewModel.getLogoutSuccess().getValue());
        assertFalse(viewModel.getLoading().getValue());
        assertFalse(backend.userStore.isAuthenticated());
        // The hand-built SessionManager must also report no valid session, not only the backend's
        // user store.
        assertFalse(sessions.isSessionValid());
    }
}
