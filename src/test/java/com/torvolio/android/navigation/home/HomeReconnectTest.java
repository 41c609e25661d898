package com.torvolio.android.navigation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.reconnect.ReconnectDialogFragment;
import com.torvolio.android.nikeconnect.auth.NikeAuthActivityTest;
import com.torvolio.android.nikeconnect.auth.NikeAuthActivity_;
import com.torvolio.android.nikeconnect.auth.NikeAuthConfiguration;
import com.torvolio.android.rewards.RewardsActivity_;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * A member whose linked partner account lacks the order permission is asked on Home to reconnect
 * (HomeFragment.showReconnectIfNeeded, HomeViewModel.verifyPartnerLink); reconnect opens the log-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TorvolioApp.class)
public class HomeReconnectTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        NikeAuthConfiguration.setInstance(new WeakReference<>(null));
        NikeAuthActivityTest.installBrowser();
    }

    @Test
    public void homeAsksALinkedMemberToReconnectAndReconnectOpensLogIn() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.rewards)));
        RewardsActivity_ rewards = Screens.open(shell, RewardsActivity_.class);
        View root = rewards.getWindow().getDecorView();
        AccountRoute.waitFor(() -> layOut(root) && AccountRoute.shown(root, rewards.getString(R.string.btn_auth_text)) != null);
        AccountRoute.tap(AccountRoute.shown(root, rewards.getString(R.string.btn_auth_text)));

        // The partner's sign-in (as PartnerLinkDialogTest): the browser step redirects back with a code.
        ShadowActivity.IntentForResult link = shadowOf(rewards).getNextStartedActivityForResult();
        Activity auth = Robolectric.buildActivity(NikeAuthActivity_.class, link.intent).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        ActivityController<AuthorizationManagementActivity> flow =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, signIn.intent).setup();
        HttpURLConnection browser = (HttpURLConnection) new URL(
                shadowOf(flow.get()).getNextStartedActivity().getData().toString()).openConnection();
        browser.setInstanceFollowRedirects(false);
        flow.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(auth,
                Uri.parse(browser.getHeaderField("Location")))).pause().resume();
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, shadowOf(flow.get()).getResultIntent());
        AccountRoute.waitFor(auth::isFinishing);
        shadowOf(rewards).receiveResult(link.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        rewards.finish();
        shell.finish();

        // The app starts again on Home, which checks the partner link; the prompt follows a second later.
        ((TorvolioApp) RuntimeEnvironment.getApplication()).onCreate();
        NavigationActivity_ again = AccountRoute.start();
        AccountRoute.waitFor(() -> again.getSupportFragmentManager()
                .findFragmentByTag(ReconnectDialogFragment.class.getCanonicalName()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag(ReconnectDialogFragment.class.getCanonicalName());
        assertNotNull("the reconnect prompt is shown", dialog);
        View window = dialog.getDialog().getWindow().getDecorView();
        layOut(window);
        shot(window, "target/home-reconnect-dialog.png");

        AccountRoute.tap(AccountRoute.shown(window, again.getString(R.string.partner_reconnect_confirm)));
        assertEquals(LoginActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isAdded());
    }

    private static void shot(View root, String file) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static boolean layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }
}
