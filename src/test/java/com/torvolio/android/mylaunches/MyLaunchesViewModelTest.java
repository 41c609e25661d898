/*
 * Checks the My Launches wins count against the AuthBackend stub. After logging in, entering
 * raffle r501 and moving the stub's clock 40 hours ahead, a view model built from the backend's
 * API, user store and cart must count two unconfirmed wins.
 */
package com.torvolio.android.mylaunches;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.MyLaunchProductsStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The My Launches badge: the wins still to be confirmed, once the raffle is drawn. */
@RunWith(RobolectricTestRunner.class)
public class MyLaunchesViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aFreshWinCountsAsUnconfirmed() throws Exception {
        backend = new AuthBackend();
        // Sessions last seven days, so the 40 hour jump below does not end the login.
        backend.server.db().setSessionSeconds(Duration.ofDays(7).getSeconds());
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String customer = backend.userStore.getAccessToken();
        TorvolioStore store = new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class);
        backend.api.registerRaffle("r501", customer, RaffleRegisterRequest.create("8",
                Collections.singletonList(store), backend.api.getUserInfo(customer).blockingGet(), false, false))
                .blockingGet();
        // Moves the stub's clock far enough past registration for r501 to be drawn.
        backend.server.db().advanceClock(Duration.ofHours(40));

        // Assembled by hand with the generated factory; the session token store uses its own
        // preferences file, launches-test, under the key "basket".
        MyLaunchesViewModel viewModel = MyLaunchesViewModelFactory.newInstance(
                MyLaunchProductsStoreFactory.provideMyLaunchProductsStore(backend.api,
                        StoreConfigFactory.provideStoreConfig()),
                backend.userStore, backend.cart, new SessionTokenStore(new TrendingChartPreference(RuntimeEnvironment
                        .getApplication().getSharedPreferences("launches-test", Context.MODE_PRIVATE), "basket")),
                backend.api);
        // Idling the main looper delivers the wins count that the view model loads once it is
        // built.
        ShadowLooper.idleMainLooper();

        // This win and the seed's (r504, drawn for the demo customer) wait to be confirmed.
        assertEquals(Integer.valueOf(2), viewModel.getWinsCount().getValue());
    }
}
