/*
 * Runs the app twice in one test to check Home's reconnect prompt. The first run links a partner
 * account through the rewards flow and then finishes both activities. Next the test calls the
 * application's onCreate again and starts the navigation activity, so Home checks the link on a
 * fresh start. The test waits for the reconnect dialog fragment by its tag, takes a screenshot and
 * taps the confirm text. It then checks that the log-in activity was started next and that the
 * dialog is gone. The backend rule serves both runs, and setUp clears a static auth configuration
 * before each test.
 */
package com.torvolio.android.navigation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torvolio.android.R;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.reconnect.ReconnectDialogFragment;
import com.torvolio.android.nikeconnect.auth.NikeAuthActivityTest;
import com.torvolio.android.nikeconnect.auth.NikeAuthConfiguration;
import com.torvolio.android.rewards.PartnerLinkDialogTest;
import com.torvolio.android.rewards.RewardsActivity_;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A member whose linked partner account lacks the order permission is asked on Home to reconnect
 * (HomeFragment.showReconnectIfNeeded, HomeViewModel.verifyPartnerLink); reconnect opens the log-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TorvolioApp.class)
public class HomeReconnectTest {
    /**
     * As a JUnit rule, the backend is set up before each test and torn down after it, with no
     * explicit setUp or tearDown code here.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // The configuration is static, so it is reset to an empty weak reference to stop an
        // earlier test's instance from leaking into this one.
        NikeAuthConfiguration.setInstance(new WeakReference<>(null));
        NikeAuthActivityTest.installBrowser();
    }

    @Test
    public void homeAsksALinkedMemberToReconnectAndReconnectOpensLogIn() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        RewardsActivity_ rewards = PartnerLinkDialogTest.linkPartner(shell);
        // Finishing both activities ends the first run, so the second start below builds a new
        // activity rather than reusing this one.
        rewards.finish();
        shell.finish();

        // The app starts again on Home, which checks the partner link; the prompt follows a second later.
        ((TorvolioApp) RuntimeEnvironment.getApplication()).onCreate();
        NavigationActivity_ again = AccountRoute.start();
        // The lookup key is the fragment class's canonical name, so it only works if the app shows
        // the dialog under that exact tag.
        AccountRoute.waitFor(() -> again.getSupportFragmentManager()
                .findFragmentByTag(ReconnectDialogFragment.class.getCanonicalName()) != null);
        // Running the remaining posted work makes sure the dialog's window and views exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag(ReconnectDialogFragment.class.getCanonicalName());
        assertNotNull("the reconnect prompt is shown", dialog);
        // The dialog has its own window, separate from the activity's, so layout and screenshot
        // must target its decor view.
        View window = dialog.getDialog().getWindow().getDecorView();
        PartnerLinkDialogTest.layOut(window);
        PartnerLinkDialogTest.shot(window, "target/home-reconnect-dialog.png");

        AccountRoute.tap(AccountRoute.shown(window, again.getString(R.string.partner_reconnect_confirm)));
        // getNextStartedActivity returns the earliest start that has not yet been consumed from
        // this activity. This asserts that the next start after the tap went to the log-in screen.
        assertEquals(LoginActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // After the confirm tap the fragment must no longer be attached.
        assertFalse(dialog.isAdded());
    }
}
