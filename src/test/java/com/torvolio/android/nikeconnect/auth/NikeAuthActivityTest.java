/*
 * Walks the account-linking activity through AppAuth's authorization-code flow end to end. The
 * activity starts AppAuth for a result. The test acts as the browser: it requests the authorize
 * URL over HTTP, reads the 302 redirect, feeds that redirect back to AppAuth's management activity
 * and returns AppAuth's result to the activity. It then polls until the activity finishes and
 * checks the result extra, the local link flag and the user as stored on the backend.
 */
package com.torvolio.android.nikeconnect.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Linking the partner account: AppAuth's code flow against the partner stand-in, then the app's PATCH of the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class NikeAuthActivityTest {
    /**
     * As a JUnit rule, the backend is set up and torn down around each test without explicit
     * calls.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // The trampoline makes main-thread and IO work run on the calling thread, so Rx chains
        // complete inline; tearDown restores the defaults.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Clears the shared configuration instance so nothing from an earlier test is reused.
        NikeAuthConfiguration.setInstance(new WeakReference<>(null));
        installBrowser();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void linkingTradesTheCodeForTokensAndPatchesTheUser() throws Exception {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        // Logging in first gives the user an id and a session for the later PATCH and the
        // getUserInfo check.
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();

        // setup() takes the activity through create, start and resume. The activity then starts
        // AppAuth for a result, which the shadow records instead of launching.
        NikeAuthActivity activity = Robolectric.buildActivity(NikeAuthActivity_.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Asserts the request code the activity used; the result is matched back to this request
        // through started.intent.
        assertEquals(6001, started.requestCode);

        // AppAuth's own step: it opens the browser, the partner redirects back, it hands the response over.
        ActivityController<AuthorizationManagementActivity> flow =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, started.intent).setup();
        // This is the authorize URL AppAuth would open in the browser registered by
        // installBrowser.
        Uri authorize = shadowOf(flow.get()).getNextStartedActivity().getData();
        HttpURLConnection browser = (HttpURLConnection) new URL(authorize.toString()).openConnection();
        // With redirects left unfollowed, the 302 and its Location header, which carries the code
        // to the app's redirect URI, can be read directly.
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        // The redirect is delivered as a new intent, and a pause/resume cycle lets the management
        // activity handle the response and finish with a result.
        flow.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(activity,
                Uri.parse(browser.getHeaderField("Location")))).pause().resume();
        // RESULT_OK shows AppAuth accepted the redirect response.
        assertEquals(Activity.RESULT_OK, shadowOf(flow.get()).getResultCode());

        // The linking activity gets AppAuth's result intent and goes on to exchange the code for
        // tokens and update the user.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(flow.get()).getResultIntent());
        // The exchange finishes asynchronously, so the loop polls: up to 200 rounds of 25 ms,
        // about 5 seconds, draining the main looper each round until the activity finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.isFinishing());
        // Success is reported through the nike_connection_status extra; a missing extra reads as
        // false and fails the check.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("nike_connection_status", false));
        assertTrue(user.isPartnerLinked());
        // Reading the user back from the backend checks that the link was stored there, not only
        // in the local user store.
        assertTrue(api.getUserInfo(user.getUserId()).blockingGet().getCpLinked());
    }

    /** AppAuth opens the sign-in page in a browser; the test device has one installed. */
    public static void installBrowser() {
        // Registers a package with one activity that the shadow package manager can resolve for
        // browser intents.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.browser";
        info.signatures = new Signature[] {new Signature("00")};
        pm.installPackage(info);
        ComponentName component = new ComponentName(info.packageName, info.packageName + ".Browser");
        pm.addActivityIfNotPresent(component);
        // The filter matches ACTION_VIEW with CATEGORY_BROWSABLE for http and https, the shape of
        // intent used to open the sign-in page.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(component, filter);
    }
}
