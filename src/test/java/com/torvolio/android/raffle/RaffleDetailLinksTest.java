package com.torvolio.android.raffle;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.field;
import static com.torvolio.android.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.binding.RaffleFairnessBinding;
import com.torvolio.android.raffle.details.LaunchProductDetailsActivity_;
import com.torvolio.android.raffle.fairness.FairnessDialog;
import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity;
import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_;
import com.torvolio.android.raffle.registration.RegistrationActivity_;
import com.torvolio.android.raffle.result.RaffleResultsActivity_;
import com.torvolio.android.raffle.rules.RaffleRulesActivity_;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The detail screen's other ways out: the fairness sheet, rules, details, results and the lost screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RaffleDetailLinksTest {
    private AuthBackend backend;
    private TorvolioApi api;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theFairnessSheetRemembersDontShowAgainAndGoesOnToRegistration() throws Exception {
        LaunchProductActivity_ detail = detail("r501");
        FairnessDialog.newInstance(field(detail, "launchProduct"), "raffle_entry")
                .show(detail.getSupportFragmentManager(), FairnessDialog.class.getName());
        ShadowLooper.idleMainLooper();
        FairnessDialog sheet = (FairnessDialog) detail.getSupportFragmentManager().findFragmentByTag(FairnessDialog.class.getName());
        RaffleFairnessBinding fairness = DataBindingUtil.getBinding(sheet.getView());
        assertFalse(sheet.doNotShowAgainPref.a());
        fairness.agreeCheckBox.performClick();
        assertTrue(sheet.doNotShowAgainPref.a());
        fairness.actionButton.performClick();
        open(detail, RegistrationActivity_.class);
    }

    @Test
    public void theRulesAndDetailsLinksOpenTheirScreens() throws Exception {
        LaunchProductActivity_ detail = detail("r500");
        click(detail, "onRulesClick");
        assertNotNull(binding(open(detail, RaffleRulesActivity_.class)));
        click(detail, "onDetailsClick");
        assertNotNull(binding(open(detail, LaunchProductDetailsActivity_.class)));
    }

    @Test
    public void aDrawnEntryOpensItsResultsAndALossTheLostScreen() throws Exception {
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        api.registerRaffle("r501", customer, RaffleRegisterRequest.create("8", Collections.singletonList(
                new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class)), api.getUserInfo(customer).blockingGet(),
                false, false)).blockingGet();
        backend.server.db().advanceClock(Duration.ofHours(40));
        LaunchProductActivity_ detail = detail("r501");
        LaunchProduct drawn = field(detail, "launchProduct");
        assertNotNull(drawn.getOutcome());
        click(detail, "showResultOrOutcome");
        assertNotNull(binding(open(detail, RaffleResultsActivity_.class)));

        RaffleLostConfirmationActivity.start(detail, drawn, "raffle");
        assertNotNull(binding(open(detail, RaffleLostConfirmationActivity_.class)));
    }

    private static LaunchProductActivity_ detail(String id) {
        LaunchProductActivity_ detail = Robolectric.buildActivity(LaunchProductActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchProductActivity_.class).putExtra("productId", id))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    /** One of the screen's own tap handlers. */
    private static void click(RaffleDetailActivity detail, String handler) throws Exception {
        java.lang.reflect.Method method;
        try {
            method = RaffleDetailActivity.class.getDeclaredMethod(handler, View.class);
            method.setAccessible(true);
            method.invoke(detail, (View) null);
        } catch (NoSuchMethodException e) {
            method = RaffleDetailActivity.class.getDeclaredMethod(handler);
            method.setAccessible(true);
            method.invoke(detail);
        }
        ShadowLooper.idleMainLooper();
    }
}
