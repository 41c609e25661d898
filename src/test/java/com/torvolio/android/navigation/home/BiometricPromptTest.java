/*
 * Checks the biometric log-in offer through the real navigation activity while Robolectric's
 * ShadowBiometricManager reports that biometrics can authenticate. AccountRoute starts the
 * activity, logs in from the Account tab and taps views, and its Backend rule serves the app's
 * requests. prompts() counts the HomeDialogFragment dialogs on screen. A restart is made by
 * finishing the activity, calling the application's onCreate again and starting a new activity, so
 * a kept answer, or the lack of one, has to come from stored state.
 */
package com.torvolio.android.navigation.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.torvolio.android.R;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.dialog.HomeDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;


/** On a device with biometrics, logging in from the Account tab offers biometric log-in once; the answer holds across a restart,
 * and an unanswered prompt opens once on the next start. */
@RunWith(RobolectricTestRunner.class)
public class BiometricPromptTest {
    /**
     * As a JUnit rule the backend is set up around each test, so each test starts from the same
     * server state.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void logInOffersBiometricsOnceAndTheAnswerStays() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        NavigationActivity_ shell = AccountRoute.start();
        // No prompt shows before log-in.
        assertEquals(0, prompts(shell).size());
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        List<HomeDialogFragment> shown = prompts(shell);
        assertEquals(1, shown.size());

        // Taps the "not now" button found in the dialog's own window, then idles the main looper
        // so the dismissal lands.
        AccountRoute.tap(AccountRoute.shown(shown.get(0).getDialog().getWindow().getDecorView(), shell.getString(R.string.enable_biometric_not_now)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prompts(shell).size());

        shell.finish();
        ((TorvolioApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("the answered prompt stays answered after a restart", 0, prompts(AccountRoute.start()).size());
    }

    @Test
    public void anUnansweredPromptOpensOnceOnTheNextStart() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        assertEquals(1, prompts(shell).size());

        shell.finish();
        ((TorvolioApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("the signed-in start opens the unanswered prompt once", 1, prompts(AccountRoute.start()).size());
    }

    /**
     * Counts only fragments of the dialog type whose dialog is showing, so a dismissed fragment
     * that is still attached is left out.
     */
    private static List<HomeDialogFragment> prompts(NavigationActivity_ shell) {
        List<HomeDialogFragment> shown = new ArrayList<>();
        for (Fragment fragment : shell.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeDialogFragment && ((HomeDialogFragment) fragment).getDialog().isShowing()) {
                shown.add((HomeDialogFragment) fragment);
            }
        }
        return shown;
    }
}
