/*
 * Hosts two home dialog fragments in a bare AppCompatActivity under a test application. That
 * application's injector gives the biometric prompt a user store. Before each test, setUp builds
 * that store from string and boolean preferences that all live in one shared-preferences file. The
 * first test clicks the prompt's primary button, then checks two store flags and that the fragment
 * has closed. The second test clicks the reconnect button and checks that the listener got exactly
 * one true answer and that the popup closed.
 */
package com.torvolio.android.navigation.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.navigation.binding.ActionButtonsBinding;
import com.torvolio.android.navigation.binding.GuidelineBinding;
import com.torvolio.android.navigation.home.reconnect.ReconnectDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The two prompts the home screen shows over itself: the one-time offer to turn on biometric
 * sign-in, and the partner-account reconnect popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeDialogsTest.App.class)
public class HomeDialogsTest {

    /** Injects the prompt's user store, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        /**
         * The field is static because Robolectric creates the application. setUp fills it before
         * any fragment is shown, since the injector reads it whenever it is called.
         */
        static UserDataStore userStore;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Only HomeDialogFragment instances are injected. Anything else, such as the reconnect
            // popup, passes through untouched.
            return instance -> {
                if (instance instanceof HomeDialogFragment) {
                    HomeDialogFragmentInjection.injectUserManager((HomeDialogFragment) instance, userStore);
                }
            };
        }
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("home-dialogs", Context.MODE_PRIVATE);
        // Every preference gets its own key: s0 to s15, then b0 to b13. This way no two
        // constructor arguments share a stored value.
        TrendingChartPreference[] s = new TrendingChartPreference[16];
        for (int i = 0; i < s.length; i++) {
            s[i] = new TrendingChartPreference(prefs, "s" + i);
        }
        BooleanPreference[] b = new BooleanPreference[14];
        for (int i = 0; i < b.length; i++) {
            b[i] = new BooleanPreference(prefs, "b" + i);
        }
        // The arguments are positional: s0 to s14 and b0 to b12 fill the 28 parameters in this
        // order. Moving an index changes which key backs which flag, for example the tutorial flag
        // read in the first test.
        App.userStore = new UserDataStore(s[0], s[1], s[2], s[3], s[4], s[5], s[6], b[0], s[7], s[8], s[9], s[10],
                s[11], s[12], s[13], b[1], b[2], s[14], b[3], b[4], b[5], b[6], b[7], b[8], b[9], b[10], b[11], b[12]);
        // A plain AppCompatActivity is enough here, because the dialogs only need its fragment
        // manager.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void biometricPromptRecordsTheUsersAnswer() {
        HomeDialogFragment prompt = HomeDialogFragment.newInstance();
        prompt.show(activity.getSupportFragmentManager(), "prompt");
        // show commits the fragment transaction asynchronously, so the looper must run before the
        // fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle();

        // "Enable" marks the prompt done and asks for biometric sign-in on the next log-in.
        ((ActionButtonsBinding) DataBindingUtil.getBinding(prompt.getView())).primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.userStore.isTutorialDone());
        assertTrue(App.userStore.isRefreshNeeded());
        assertFalse(prompt.isAdded());
    }

    @Test
    public void reconnectPopupReportsTheChoiceAndCloses() {
        List<Boolean> answers = new ArrayList<>();
        ReconnectDialogFragment popup = ReconnectDialogFragment.factory.newInstance();
        // answers::add records every call to the listener. The size check below therefore proves
        // it ran exactly once, and the value check shows which choice it reported.
        popup.setListener(answers::add);
        popup.show(activity.getSupportFragmentManager(), "reconnect");
        shadowOf(Looper.getMainLooper()).idle();

        ((GuidelineBinding) DataBindingUtil.getBinding(popup.getView())).reconnectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertFalse(popup.isAdded());
    }
}
