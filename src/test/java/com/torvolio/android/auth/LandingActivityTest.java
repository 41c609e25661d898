/*
 * Drives the landing screen inside the app under Robolectric: the navigation shell is started, its
 * onboarding screen is fetched, and each option is tapped in turn. Taps are checked through the
 * shadow's record of started activities, and each read consumes one entry, so the order of taps
 * and reads must match.
 */
package com.torvolio.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.auth.signup.SignUpActivity_;
import com.torvolio.android.auth.sync.SyncRewardsActivity_;
import com.torvolio.android.navigation.NavigationActivity_;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Onboarding, shown at the first start: sign up, log in, sync account and continue as guest, tapped on the landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class LandingActivityTest {
    /**
     * Created fresh for each test and closed after it, so its server and preferences never outlive
     * one test.
     */
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // The application starts the analytics SDK before any screen; the screen reports to it.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void logInOpensTheLoginScreenSyncAsksTheRouterAndGuestEndsOnboarding() throws Exception {
        // The first start shows onboarding over the tabs.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Five seconds of idled main-looper time let the shell run its posted and delayed work
        // before the landing screen is looked up.
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LandingActivity activity = Screens.open(shell, AuthActivity_.class);
        // Laid out once so its views are measured and placed before the taps below.
        Screens.layOut(activity);

        Screens.tapShown(Screens.withText(activity, activity.getString(R.string.signUp)));
        // Reading the next start-for-result removes it from the shadow's queue, so the log-in tap
        // below is read on its own.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignUpActivity_.class.getName(), started.intent.getComponent().getClassName());
        // Sign-up and log-in both start with request code 101.
        assertEquals(101, started.requestCode);

        Screens.tapShown(Screens.withText(activity, activity.getString(R.string.loginTitle)));
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);

        // Sync goes through the app's router to the sync screen.
        Screens.tapShown(Screens.withText(activity, activity.getString(R.string.label_sync_rewards)));
        // Sync uses a plain start, not one for a result, so it is read with
        // getNextStartedActivity.
        Intent sync = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncRewardsActivity_.class.getName(), sync.getComponent().getClassName());
        assertEquals("my account sync", sync.getStringExtra("tapFrom"));

        // Guest ends onboarding and the router opens the tabs.
        Screens.tapShown(Screens.row(activity.getWindow().getDecorView(), activity.getString(R.string.continue_as_guest)));
        assertFalse(activity.tracker.a());
        assertEquals(NavigationActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Continuing as guest finishes the landing screen once the tabs are started.
        assertTrue(activity.isFinishing());
    }
}
