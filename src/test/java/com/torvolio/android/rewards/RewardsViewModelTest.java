/*
 * Reaches Rewards the way the app does, through the navigator's showRetry on a bare host activity.
 * It then reads the Conductor controller in the activity's content frame to check the loaded
 * loyalty data and an award click. Setup makes RxJava's main and io schedulers trampoline so the
 * view model's requests finish synchronously, registers Picasso's provider and starts the
 * analytics library. Teardown resets the Rx hooks so later tests get the real schedulers. The
 * backend rule serves the login and the loyalty data.
 */
package com.torvolio.android.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.user.Loyalty;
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
import org.robolectric.shadows.ShadowLooper;

/** Rewards from the Account tab: the signed-in member's points and awards; a tapped award's code is copied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RewardsViewModelTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs work on the calling thread at once, so the loyalty data is in the
        // LiveData before the assertions, with no waiting.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Picasso gets its context from this content provider, which Robolectric does not register
        // by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        // Resetting removes both scheduler handlers set in setup.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aSignedInMemberSeesPointsAndAwardsAndCopiesAnAwardCode() {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        // The intent that showRetry starts is reused to build Rewards, so the test follows the
        // navigator's own route instead of a hand-built intent.
        navigator.withContext(host).showRetry();
        Intent intent = shadowOf(host).getNextStartedActivity();
        RewardsActivity_ activity = Robolectric.buildActivity(RewardsActivity_.class, intent).setup().get();
        // Runs whatever the activity posted during setup.
        ShadowLooper.idleMainLooper();

        // The first child of the content view is the container the Conductor router is attached
        // to.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // attachRouter on a container that already has a router returns that router, so the
        // backstack's first entry is the root RewardsFragment.
        RewardsFragment rewards = (RewardsFragment) Conductor.attachRouter(activity, frame, null).getBackstack().get(0).controller();
        Loyalty loyalty = rewards.viewModel.getLoyalty().getValue();
        assertEquals(850, loyalty.getPointsBalance());
        // The card's item count equals the size of the award list, so every award is shown.
        assertEquals(loyalty.getAwards().size(), rewards.loyaltyCardView.getItemCount());

        rewards.onAwardClick(rewards.getView(), 0, loyalty.getAwards().get(0));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the first award puts its code on the system clipboard as the first item of the
        // primary clip.
        assertEquals("AW1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
