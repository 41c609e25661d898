package com.torvolio.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.binding.AuthOptionsBinding;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.auth.signup.SignUpActivity_;
import com.torvolio.android.auth.sync.SyncRewardsActivity_;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Onboarding, opened by the app's router: sign up, log in, continue as guest and sync account from the landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class LandingActivityTest {

    @Before
    public void setUp() throws Exception {
        // The application starts the analytics SDK before any screen; the screen reports to it.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @Test
    public void logInOpensTheLoginScreenSyncAsksTheRouterAndGuestEndsOnboarding() throws Exception {
        // The tab shell shows onboarding through the app's router.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        navigator.withContext(host).refresh();
        LandingActivity activity = Robolectric.buildActivity(AuthActivity_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        AuthOptionsBinding binding = (AuthOptionsBinding) field.get(activity);

        click(binding, "mFirstButtonClickListener");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignUpActivity_.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);

        click(binding, "mSecondButtonClickListener");
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);

        // Sync goes through the app's router to the sync screen.
        click(binding, "mTitleClickListener");
        Intent sync = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncRewardsActivity_.class.getName(), sync.getComponent().getClassName());
        assertEquals("my account sync", sync.getStringExtra("tapFrom"));

        // Guest ends onboarding and the router opens the tabs.
        click(binding, "mContentClickListener");
        assertFalse(activity.tracker.a());
        assertEquals(NavigationActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void click(AuthOptionsBinding binding, String listener) throws Exception {
        Field field = AuthOptionsBinding.class.getDeclaredField(listener);
        field.setAccessible(true);
        ((View.OnClickListener) field.get(binding)).onClick(binding.getRoot());
    }
}
