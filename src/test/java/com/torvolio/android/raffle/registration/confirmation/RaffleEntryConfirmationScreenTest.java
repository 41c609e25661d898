package com.torvolio.android.raffle.registration.confirmation;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.tapShown;
import static com.torvolio.android.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.binding.RaffleTabsBinding;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.registration.RaffleEntryFlowTest;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** After entering, the confirmation takes the SMS opt-in, and its entry details cancel the entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RaffleEntryConfirmationScreenTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theSmsOptInIsSavedAndTheEntryDetailsCancelTheEntry() throws Exception {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        TorvolioStore store = new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class);
        api.registerRaffle("r501", customer, RaffleRegisterRequest.create("8", Collections.singletonList(store),
                api.getUserInfo(customer).blockingGet(), false, false)).blockingGet();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RaffleConfirmationActivity.start(host, "r501", "Glide Pro 'Aurora'", false, false);
        RaffleEntryConfirmationActivity_ confirmation = open(host, RaffleEntryConfirmationActivity_.class);
        RaffleTabsBinding tabs = binding(confirmation);
        layOut(confirmation);

        // Text updates: the row opens the phone sheet, prefilled from the entry, whose submit confirms the opt-in.
        tapShown(RaffleEntryFlowTest.sheetButton(confirmation, tabs, R.string.submit));
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.isMarketingOptIn());
        assertTrue(api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getTextOptIn());

        // Entry details: cancel, confirmed in the dialog, withdraws the entry and closes the screen.
        layOut(confirmation);
        tapShown(withText(confirmation, confirmation.getString(R.string.view_entry)));
        RaffleEntryDetailActivity_ details = open(confirmation, RaffleEntryDetailActivity_.class);
        layOut(details);
        tapShown(withText(details, details.getString(R.string.cancel_raffle_entry_confirm)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(details.isFinishing());
        assertEquals(RaffleTimelineUserStatus.PREFERENCES_NOT_SETUP,
                api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getStatus());
    }
}
