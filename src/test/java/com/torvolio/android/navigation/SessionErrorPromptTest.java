/*
 * Holds two tests of the session-error path. The first logs the demo user in both through the
 * app's injected client and through a separate backend client. It then changes the password
 * through the backend client and expires sessions on the server, so the app's next authenticated
 * call cannot renew. The test checks that the user store is signed out and the navigation activity
 * is started again, and that building it from that intent shows a prompt whose log-in button
 * closes it and opens the login screen. The second test sends a session-error intent to an
 * activity that is only created and expects exactly one bottom-sheet prompt.
 */
package com.torvolio.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.ChangePasswordRequest;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.injection.AppGraph;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The password changed elsewhere and the session ran out: renewing it fails, the user is signed
 * out, the host reopens with the session-error prompt, and "Log in" opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionErrorPromptTest {
    /**
     * Assigned first in each test and closed in tearDown after each one.
     */
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aSessionThatCannotBeRenewedLogsTheUserOutThroughThePrompt() throws Exception {
        backend = new AuthBackend();
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the app graph, so the call below goes through the same client and session
        // store that the activity uses.
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        // The backend's own login supplies the access token for the password change, leaving the
        // app's session untouched until it is expired.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        backend.api.changePassword(backend.userStore.getAccessToken(),
                new ChangePasswordRequest("Password1", "Changed123")).blockingGet();
        backend.server.db().expireSessions();

        // The customer's own data needs the session; the retry on the guest session is refused.
        api.getUserInfo(user.getAccessToken()).ignoreElement().onErrorComplete().blockingAwait();
        // The call's error is swallowed so the test reaches this point; the signed-out store is
        // what the failed renewal must leave behind.
        assertFalse(user.isAuthenticated());
        // The restart is read from the application's shadow, where the app-level start was
        // recorded.
        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity_.class.getName(), reopen.getComponent().getClassName());

        Robolectric.setupContentProvider(PicassoProvider.class);
        // Built from the restart intent itself, so the prompt depends on what that intent carries.
        Robolectric.buildActivity(NavigationActivity_.class, reopen).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ArrayList<View> login = new ArrayList<>();
        prompt.getWindow().getDecorView().findViewsWithText(login, app.getString(R.string.session_error_login),
                View.FIND_VIEWS_WITH_TEXT);
        // Earlier starts are cleared so the next read returns the one the button caused.
        shadowOf(app).clearNextStartedActivities();
        login.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionErrorThatArrivesDuringTheIntroShowsOnePrompt() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Created only: the intro has not ended when the new intent arrives.
        ActivityController<NavigationActivity_> shell = Robolectric.buildActivity(NavigationActivity_.class).create();
        shell.newIntent(new Intent(shell.get(), NavigationActivity_.class).putExtra("sessionError", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Counts only showing bottom sheets, so a prompt raised both by the intent and again after
        // the intro would fail with a count of two.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof BottomSheetDialog && dialog.isShowing()).count());
    }
}
