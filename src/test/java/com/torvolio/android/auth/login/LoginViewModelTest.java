/*
 * Logs in through the real app graph: the shop navigator turns the "my account login" url into an
 * intent, the log-in activity is built from it, and its click handler submits the form twice. A
 * wrong password must leave the user store unauthenticated with the backend's message in the error
 * model, and the right one must authenticate, load a preferred store and a cart, and finish with
 * RESULT_OK.
 */
package com.torvolio.android.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Log in from the Account tab with e-mail and password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class LoginViewModelTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // Rx work runs on the calling thread, so each submit has run its requests by the time the
        // main looper is idled.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheRightOneReloadsTheUserStoreAndCart() throws Exception {
        // The Account tab's "log in" row.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Objects come from the app graph by provider name, so the test sees the same navigator,
        // stores and cart the screens use.
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        navigator.withContext(host).openUrl("my account login");
        // openUrl starts the log-in screen from host; its recorded intent is replayed to build the
        // activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        LoginActivityBase login = Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        login.emailInput.setText("demo@example.com");
        login.passwordInput.setText("wrong");
        // onClick is called directly with the content view rather than through a tap on a button.
        login.onClick(login.findViewById(android.R.id.content));
        ShadowLooper.idleMainLooper();
        // Messages reach the screen's snackbar model after a short pause.
        Thread.sleep(500);
        assertEquals("The e-mail or password is incorrect", login.errorDialogs.message.get());
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        assertFalse(user.isAuthenticated());

        // Only the password changes; the same e-mail now logs in.
        login.passwordInput.setText("Password1");
        login.onClick(login.findViewById(android.R.id.content));
        ShadowLooper.idleMainLooper();
        CartViewModel cart = AppGraph.get("cartViewModelProvider");
        // Success authenticates the shared user store and fills its preferred store and the shared
        // cart.
        assertTrue(user.isAuthenticated());
        assertNotNull(user.getPreferredStore());
        assertNotNull(cart.getCart().getValue());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
