/*
 * Checks the three outcomes of a rewards lookup, each on a fresh sync screen that open() starts
 * through ShopNavigator.showMessage("my account sync"). Rx schedulers are made trampoline and
 * MParticle is started beforehand, so that a click and its request complete within idleMainLooper.
 * A member not yet synced starts SignUpSyncActivity_ for result with request code 101, carrying
 * the UserInfo extra "user". A member already synced gets SyncRewardsFragment added. An unknown
 * pair puts the backend's message into errorBinding. The phones are typed with brackets, spaces or
 * dashes, and the expected outcomes are the same as for plain digits.
 */
package com.torvolio.android.auth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.auth.signup.SignUpActivity;
import com.torvolio.android.auth.signup.SignUpSyncActivity_;
import com.torvolio.android.auth.sync.fragment.SyncRewardsFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Sync a loyalty account from the Account tab: the member number and phone look the member up at the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class SyncRewardsViewModelTest {
    /**
     * JUnit needs the rule public. The rule's server answers the lookups.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs the lookup at once, so each click's result is ready after one
        // idleMainLooper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers for later tests.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aMemberNotYetSyncedSignsUpPrefilledASyncedOneIsToldToLogInAndAnUnknownOneGetsTheError() throws Exception {
        SyncRewardsBaseActivity sync = open();
        // phoneValidator receives the member number and pinValidator the phone. The names are used
        // as they stand.
        sync.phoneValidator.setText("7100010002");
        sync.pinValidator.setText("(312) 642-0101");
        // Clicking with phoneField as the view sends the lookup.
        sync.onClick(sync.phoneField);
        ShadowLooper.idleMainLooper();

        // Each getNextStartedActivityForResult call removes one started activity. The loop skips
        // the others until it reaches the member form, and if none matches, the next call yields
        // null and the loop throws.
        ShadowActivity.IntentForResult signUp = shadowOf(sync).getNextStartedActivityForResult();
        while (!SignUpSyncActivity_.class.getName().equals(signUp.intent.getComponent().getClassName())) {
            signUp = shadowOf(sync).getNextStartedActivityForResult();
        }
        assertEquals(101, signUp.requestCode);
        // Building the activity from the captured intent checks that the form accepts the extras
        // the sync screen sent.
        SignUpActivity member = Robolectric.buildActivity(SignUpSyncActivity_.class, signUp.intent).setup().get();
        assertEquals("Morgan", ((UserInfo) member.getIntent().getParcelableExtra("user")).getFirstName());
        // A freshly built form must stay open.
        assertFalse(member.isFinishing());

        // Each case opens a new screen, so a result from the earlier lookup cannot affect the next
        // one.
        sync = open();
        sync.phoneValidator.setText("7100010001");
        sync.pinValidator.setText("312-642-0100");
        sync.onClick(sync.phoneField);
        ShadowLooper.idleMainLooper();
        // A member already synced is shown SyncRewardsFragment instead of a new form.
        assertNotNull(sync.getSupportFragmentManager().findFragmentByTag(SyncRewardsFragment.class.getCanonicalName()));

        // An unknown member gets the backend's message (shown after a short pause).
        sync = open();
        sync.phoneValidator.setText("7199999999");
        sync.pinValidator.setText("3126420100");
        sync.onClick(sync.phoneField);
        ShadowLooper.idleMainLooper();
        // The message is set after a delay. Sleeping half a second lets it arrive before the check
        // reads it.
        Thread.sleep(500);
        assertEquals("No loyalty account with this number and phone", sync.errorBinding.message.get());
    }

    private static SyncRewardsBaseActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        // showMessage("my account sync") starts the sync screen from the bare host, and the next
        // line captures the intent for it.
        navigator.withContext(host).showMessage("my account sync");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SyncRewardsBaseActivity sync = Robolectric.buildActivity(SyncRewardsActivity_.class, intent).setup().get();
        // Runs the screen's posted startup tasks before the fields are used.
        ShadowLooper.idleMainLooper();
        return sync;
    }
}
