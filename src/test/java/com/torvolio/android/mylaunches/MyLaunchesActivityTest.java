/*
 * Walks the signed-in path from the navigation shell into My Launches against an AuthBackend stub.
 * The test starts the shell, then signs in and registers for raffle r501 through the graph's
 * TorvolioApi. It taps the Account tab and its My launches row, then opens the started screen.
 * Finally it switches the pager from the Wins page to the first tab, whose list must hold one
 * entry. Layout passes and main-looper idling between the taps give tab views a size to be tapped
 * and let loaded data reach the list.
 */
package com.torvolio.android.mylaunches;

import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.row;
import static com.torvolio.android.Screens.tapShown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signed in, the Account tab's My launches row opens My Launches, whose registered tab lists the raffle the user entered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class MyLaunchesActivityTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theRegisteredTabListsTheEnteredRaffle() throws Exception {
        backend = new AuthBackend();
        // Picasso's content provider is set up by hand, since Robolectric does not run it, so
        // Picasso has its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The analytics SDK is started ahead of the shell, so its instance already exists when the
        // screens are created.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        // Five virtual seconds let the shell's startup work settle before the API calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        // The access token stored by the login serves as the customer argument of the raffle calls
        // below.
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        // The store is parsed from JSON that holds only its id, s100.
        TorvolioStore store = new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class);
        // Registers for r501 at that store, passing the user info fetched for the same customer.
        api.registerRaffle("r501", customer, RaffleRegisterRequest.create("8", Collections.singletonList(store),
                api.getUserInfo(customer).blockingGet(), false, false)).blockingGet();

        // Forgets the activities started so far, so the next one recorded is the screen opened by
        // the row tap.
        shadowOf(shell).clearNextStartedActivities();
        layOut(shell);
        // Tab index 3 is the Account tab, whose rows include My launches; the layOut above gives
        // the tab a size so that tapShown can hit it.
        tapShown(((TabLayout) shell.findViewById(com.torvolio.android.navigation.R.id.homeTabs)).getTabAt(3).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(shell);
        tapShown(row(shell.getWindow().getDecorView(), shell.getString(com.torvolio.android.navigation.R.string.my_launches)));
        MyLaunchesActivity_ activity = open(shell, MyLaunchesActivity_.class);
        Thread.sleep(300); // the entries load on the io thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The seed's win (r504) waits to be confirmed, so the screen opens on Wins; the Launches tab lists the entered raffle.
        View content = activity.findViewById(android.R.id.content);
        assertEquals(1, find(content, ViewPager.class).getCurrentItem());
        layOut(activity);
        // Tapping tab 0 must move the pager off the Wins page to page 0.
        tapShown(((TabLayout) find(content, TabLayout.class)).getTabAt(0).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, find(content, ViewPager.class).getCurrentItem());
        // A single row: the one raffle registered above.
        assertEquals(1, find(content, RecyclerView.class).getAdapter().getItemCount());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first view of the
     * type, or null when none matches; RaffleOutcomeTest reuses it.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
