/*
 * Walks a partner link end to end from the Account tab, with the AccountRoute.Backend rule as the
 * server and native graphics so views can be drawn to PNG files. linkPartner logs in, opens
 * Rewards and taps its link button, then plays the AppAuth flow by hand. It builds the partner
 * sign-in activity and AppAuth's management activity, and fetches the authorize URL over HTTP
 * without following redirects. It feeds the redirect back and hands each activity's result up to
 * the one that started it. The test then checks the connection dialog and follows its manage
 * button to the partner page. There it confirms the unlink prompt and checks the result extra, the
 * user store and the backend's user record.
 */
package com.torvolio.android.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.prolificinteractive.user.dialog.UserDialogFragment;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.nikeconnect.auth.NikeAuthActivityTest;
import com.torvolio.android.nikeconnect.auth.NikeAuthActivity_;
import com.torvolio.android.nikeconnect.auth.NikeAuthConfiguration;
import com.torvolio.android.nikeconnect.auth.dialog.ConfirmDialogFragment;
import com.torvolio.android.nikeconnect.landing.NikeLandingActivity_;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import net.openid.appauth.AuthorizationManagementActivity;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Signed in, Rewards' link runs the partner sign-in; back on Rewards the connection dialog shows, its button opens the partner page, and that page unlinks after its prompt. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = TorvolioApp.class)
public class PartnerLinkDialogTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // Resets the shared auth configuration to an empty reference, so no value from an earlier
        // test is reused.
        NikeAuthConfiguration.setInstance(new WeakReference<>(null));
        // Installs the browser that the authorization activity hands the authorize URL to, using
        // the helper from the sign-in activity's test.
        NikeAuthActivityTest.installBrowser();
    }

    @Test
    public void afterLinkingTheDialogSaysConnectedAndThePartnerPageUnlinks() throws Exception {
        RewardsActivity_ rewards = linkPartner(AccountRoute.start());

        // Back on Rewards, the dialog follows a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog is found under the canonical class name of UserDialogFragment.
        DialogFragment dialog = (DialogFragment) rewards.getSupportFragmentManager()
                .findFragmentByTag(UserDialogFragment.class.getCanonicalName());
        assertNotNull("the connection dialog is shown", dialog);
        View window = dialog.getDialog().getWindow().getDecorView();
        // The dialog's window is measured and laid out at the fixed size before it is drawn and
        // searched for text.
        layOut(window);
        shot(window, "target/partner-connection-dialog.png");
        assertNotNull(AccountRoute.shown(window, rewards.getString(R.string.dialog_nike_connection_status_congratulations_text)));

        AccountRoute.tap(AccountRoute.shown(window, rewards.getString(R.string.dialog_nike_connection_status_manage)));
        // Tapping manage dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded());

        // The partner page, in its linked mode, unlinks once its prompt is confirmed.
        NikeLandingActivity_ landing = Screens.open(rewards, NikeLandingActivity_.class);
        View page = landing.getWindow().getDecorView();
        layOut(page);
        AccountRoute.tap(AccountRoute.shown(page, landing.getString(R.string.partner_unlink_confirm)));
        // The prompt is looked up by the simple class name, unlike the dialog above, which used
        // the canonical name.
        DialogFragment prompt = (DialogFragment) landing.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getSimpleName());
        View promptWindow = prompt.getDialog().getWindow().getDecorView();
        layOut(promptWindow);
        assertNotNull(AccountRoute.shown(promptWindow, landing.getString(R.string.partner_unlink_title)));
        // The confirm label is the same string as the page button tapped above, so the search is
        // confined to the prompt's window.
        AccountRoute.tap(AccountRoute.shown(promptWindow, landing.getString(R.string.partner_unlink_confirm)));
        AccountRoute.waitFor(landing::isFinishing);
        assertTrue(landing.isFinishing());
        // The extra defaults to true here, so the assert passes only if the page set the status to
        // false.
        assertFalse(shadowOf(landing).getResultIntent().getBooleanExtra("nike_connection_status", true));
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        assertFalse(user.isPartnerLinked());
        // Fetching the user from the backend's own API shows that the unlink reached the server,
        // not just the local store.
        assertFalse(new JSONObject(AccountRoute.call("GET", "users/" + user.getUserId(), null)).optBoolean("cpLinked"));
    }

    /** Signed in from the Account tab, Rewards' link runs the partner sign-in; Rewards gets its result. */
    public static RewardsActivity_ linkPartner(NavigationActivity_ shell) throws Exception {
        // Opens the Account tab and logs in there before Rewards is reached, so Rewards starts
        // signed in.
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.rewards)));
        RewardsActivity_ rewards = Screens.open(shell, RewardsActivity_.class);
        View root = rewards.getWindow().getDecorView();
        // Polls until the link button is present after layout; layOut always returns true, so it
        // can sit inside the condition.
        AccountRoute.waitFor(() -> layOut(root) && AccountRoute.shown(root, rewards.getString(R.string.btn_auth_text)) != null);
        shot(root, "target/rewards-signed-in.png");
        AccountRoute.tap(AccountRoute.shown(root, rewards.getString(R.string.btn_auth_text)));

        // The partner's sign-in: AppAuth opens the browser, the partner redirects back with a code.
        ShadowActivity.IntentForResult link = shadowOf(rewards).getNextStartedActivityForResult();
        // The link button starts the partner sign-in activity for a result; Robolectric does not
        // launch it, so it is built here from that intent.
        assertEquals(NikeAuthActivity_.class.getName(), link.intent.getComponent().getClassName());
        Activity auth = Robolectric.buildActivity(NikeAuthActivity_.class, link.intent).setup().get();
        // The sign-in activity in turn starts AppAuth's management activity for a result; the next
        // activity that one starts carries the authorize URL as its data.
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        ActivityController<AuthorizationManagementActivity> flow =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, signIn.intent).setup();
        Uri authorize = shadowOf(flow.get()).getNextStartedActivity().getData();
        // With redirects off, the 302's Location header holds the redirect back to the app,
        // carrying the authorization code.
        HttpURLConnection browser = (HttpURLConnection) new URL(authorize.toString()).openConnection();
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        // Delivering the redirect as a new intent, then pausing and resuming, lets the management
        // activity handle the response and set its result.
        flow.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(auth,
                Uri.parse(browser.getHeaderField("Location")))).pause().resume();
        // Results are passed up by hand: the management activity's to the sign-in activity, then
        // the sign-in activity's code and intent to Rewards.
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, shadowOf(flow.get()).getResultIntent());
        AccountRoute.waitFor(auth::isFinishing);
        assertTrue(auth.isFinishing());
        shadowOf(rewards).receiveResult(link.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        return rewards;
    }

    public static void shot(View root, String file) throws Exception {
        // The bitmap matches layOut's size; the view draws as it was last laid out, so shot
        // follows layOut.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    public static boolean layOut(View root) {
        // EXACTLY specs force 1080 by 1920, whatever size the view asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Returns true only so it can be chained with && inside a waitFor condition.
        return true;
    }
}
