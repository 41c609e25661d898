/*
 * Signs in through the Releases flow, finds the upcoming launch row by its product name in the
 * Releases grid, and taps that row's alert button. The test first checks that the button's own
 * text turns to the alert-set string. It then takes the API and the user store from the app graph
 * and polls the follow list for the user's token until the launch's follow item appears. The
 * backend is created before the shell starts and is closed after the test.
 */
package com.torvolio.android.navigation.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.FollowItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.content.list.ProductAdapter;
import com.torvolio.android.navigation.home.HomeFragmentTest;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.registration.RaffleEntryFlowTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signed in, an upcoming raffle's button on the Releases tab offers its alert, and a tap sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ReleasesAlertTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anUpcomingRaffleRowSetsItsAlert() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Starts mParticle with fixed credentials before any screen of the Releases flow is built.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        NavigationActivity_ shell = RaffleEntryFlowTest.releases();
        RecyclerView upcoming = HomeFragmentTest.listOf(shell.findViewById(android.R.id.content), ProductAdapter.class);
        View launch = ProductScreenTest.rowWithText(upcoming, "Retro High OG 'Crimson'");
        TextView alert = (TextView) AccountRoute.shown(launch, shell.getString(R.string.get_alert));
        AccountRoute.tap(alert);
        assertEquals(shell.getString(R.string.alert_set), alert.getText().toString());

        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        // The list is polled because the follow request does not finish within the tap. contains
        // compares with FollowItem.equals, so a new item with the same id has to count as a match.
        AccountRoute.waitFor(() -> api.getFollow(customer).blockingGet().getFollowing().contains(new FollowItem("r500")));
        // Repeats the check after the wait, so a wait that ran out without a match fails here.
        assertTrue(api.getFollow(customer).blockingGet().getFollowing().contains(new FollowItem("r500")));
    }
}
