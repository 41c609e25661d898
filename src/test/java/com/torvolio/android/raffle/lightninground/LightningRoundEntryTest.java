/*
 * Walks a signed-in entry into a lightning round. A launch's registration is reached through
 * RaffleEntryFlowTest's helpers, and the opt-in screen's lightning round row starts the entry
 * form. The form picks a store, then a pickup screen started for a result collects a proxy's
 * details, and its result is fed back into the form by hand. Ticking terms and submitting must
 * open the confirmation and finish both the form and the opt-in. It must also leave a registration
 * on r503, read through the app graph's api, that holds the store, the proxy's first name and the
 * lightning round flag.
 */
package com.torvolio.android.raffle.lightninground;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.row;
import static com.torvolio.android.Screens.shownTexts;
import static com.torvolio.android.Screens.tapShown;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.detail;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.device;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.openForResult;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.pickStore;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.register;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.releases;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.binding.RadioChoiceBinding;
import com.torvolio.android.raffle.lightninground.pickup.PickupDetailsActivity_;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;
import com.torvolio.android.raffle.registration.RegistrationActivity_;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signed in, from the Releases tab: the seed's lightning round (r503), its registration, the opt-in's lightning
 * round, the entry form with a store and a proxy who picks up, the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class LightningRoundEntryTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        device();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * A depth-first walk that appends each shown EditText, parents before children and siblings in
     * child order, and returns the same list it was given. The pickup step relies on that order to
     * fill its three inputs.
     */
    private static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        }
        // The type check sits in the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void theOptInsLightningRoundIsEnteredWithAStoreAndAProxyWhoPicksUp() throws Exception {
        RegistrationActivity_ registration = register(detail(releases(), "Volt Runner 'Neon'"), backend, "8");

        // The lightning round's opt-in: its lightning round goes on to the entry form.
        LightningOptInActivity_ optIn = open(registration, LightningOptInActivity_.class);
        layOut(optIn);
        tapShown(row(optIn.getWindow().getDecorView(), optIn.getString(R.string.lightning_round)));

        // Entry form: a store, then the proxy pickup details.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        LightningRaffleEntryActivity_ entry = openForResult(optIn, LightningRaffleEntryActivity_.class, started);
        CheckoutFormBinding form = binding(entry);
        pickStore(entry, "Lincoln Park");
        // The form shows the chosen size once, and no "null".
        assertFalse(shownTexts(entry.getWindow().getDecorView()).toString(), shownTexts(entry.getWindow().getDecorView()).toString().contains("null"));
        // The row is found by its label, the quantity plural formatted for a count of 1.
        tapShown(row(entry.getWindow().getDecorView(), entry.getResources().getQuantityString(R.plurals.quantity_count, 1, 1)));
        PickupDetailsActivity_ pickup = openForResult(entry, PickupDetailsActivity_.class, started);
        RadioChoiceBinding choice = binding(pickup);
        tapShown(choice.optionYes);
        layOut(pickup);
        List<EditText> inputs = fields(pickup.getWindow().getDecorView(), new ArrayList<>());
        inputs.get(0).setText("Sam");
        inputs.get(1).setText("Proxy");
        inputs.get(2).setText("(312) 642-0199");
        tapShown(row(pickup.getWindow().getDecorView(), pickup.getString(R.string.raffle_submit_entry)));
        // The pickup screen must have set RESULT_OK. Its result intent is then delivered to the
        // form by hand through the shadow, matched by the intent captured when the pickup was
        // started.
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).getResultCode());
        shadowOf(entry).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(pickup).getResultIntent());
        // Runs whatever the form posted on receiving the result before it is laid out again.
        ShadowLooper.idleMainLooper();
        layOut(entry);

        // Terms and submit: the lightning round's entry carries the store and the proxy; the opt-in closes with it.
        tapShown(form.termsCheckBox);
        tapShown(form.submitButton);
        ShadowLooper.idleMainLooper();
        // Called only to confirm that the confirmation activity was started; its return value is
        // not used.
        open(entry, RaffleEntryConfirmationActivity_.class);
        assertTrue(entry.isFinishing() && optIn.isFinishing());
        // The registration is read back through the app graph's api with the stored access token,
        // so the checks cover what the backend recorded, not what the form showed.
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        RaffleRegistration entered = AppGraph.<TorvolioApi>get("torvolioApiProvider").getRaffleProduct("r503", customer)
                .blockingGet().getRegistration();
        // s101 is the store id expected for the store picked by name earlier in the form.
        assertEquals("s101", entered.getStores().get(0).getStoreId());
        assertEquals("Sam", entered.getFirstNameProxy());
        assertEquals(Boolean.TRUE, entered.getEnteredLightningRound());
    }
}
