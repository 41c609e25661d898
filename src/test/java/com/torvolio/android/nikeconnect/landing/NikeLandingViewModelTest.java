package com.torvolio.android.nikeconnect.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.UpdateUserNikeTokensRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.nikeconnect.auth.dialog.ConfirmDialogFragment;
import com.torvolio.android.nikeconnect.binding.AbstractNikeLandingBinding;
import com.torvolio.android.nikeconnect.binding.AbstractUnlinkPromptBinding;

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

/** The partner membership screen: unlinking, confirmed in its dialog, clears the tokens on the backend stand-in and in the stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class NikeLandingViewModelTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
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
    public void unlinkClearsThePartnerLinkAndCompletes() {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        api.updateUserNikeTokens(user.getUserId(), new UpdateUserNikeTokensRequest("id-token", "refresh-token")).blockingGet();
        assertTrue(user.isPartnerLinked());

        // The partner-connection dialog's "launch": the membership screen in its linked mode.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        navigator.withContext(host).clearCache();
        Intent intent = shadowOf(host).getNextStartedActivity();
        NikeLandingBaseActivity landing = Robolectric.buildActivity(NikeLandingActivity_.class, intent).setup().get();
        AbstractNikeLandingBinding binding = DataBindingUtil.getBinding(((ViewGroup) landing.findViewById(android.R.id.content)).getChildAt(0));
        binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment dialog = (DialogFragment) landing.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getSimpleName());
        AbstractUnlinkPromptBinding prompt = DataBindingUtil.getBinding(dialog.getView());
        prompt.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(user.isPartnerLinked());
        assertFalse(api.getUserInfo(user.getUserId()).blockingGet().getCpLinked());
        assertTrue(landing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(landing).getResultCode());
        assertFalse(shadowOf(landing).getResultIntent().getBooleanExtra("nike_connection_status", true));
    }
}
