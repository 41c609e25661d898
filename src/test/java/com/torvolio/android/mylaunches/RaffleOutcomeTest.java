package com.torvolio.android.mylaunches;

import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.requests.UserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.checkout.orderdetails.RaffleOrderViewModelTest;
import com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_;
import com.torvolio.android.mylaunches.ui.adapter.WinsAdapter;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.raffle.binding.RaffleResultsBinding;
import com.torvolio.android.raffle.result.RaffleResultsActivity_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * After the draw, My Launches (from the signed-in Account tab) leads a won entry to its results and a lost one to the re-raffle.
 * The device's screen is the 1080x1920 one the test lays out and draws: a window of another size, laid out in between,
 * would resize My Launches' pager in the middle of its tab change and leave it on the other tab's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TorvolioApp.class, qualifiers = "w1080dp-h1920dp")
public class RaffleOutcomeTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aWinOpensItsResultsAndALostEntryJoinsTheReRaffle() throws Exception {
        backend = new AuthBackend();
        enterAfterARival(backend);
        // The customer's in-store entry in r501; the draw gives the only entrant one of the two pairs.
        enter(backend.api, backend.userStore.getAccessToken(), "r501");
        backend.server.db().advanceClock(Duration.ofHours(40));
        NavigationActivity_ shell = signedIn();

        MyLaunchesActivity_ launches = myLaunches(shell);
        View content = launches.findViewById(android.R.id.content);
        // Wins to confirm open the wins tab: the in-store win's row opens its results.
        AccountRoute.waitFor(() -> {
            layOut(launches);
            RecyclerView list = shownList(content, WinsAdapter.class);
            return list != null && list.getChildCount() > 1;
        });
        org.robolectric.Shadows.shadowOf(launches).clearNextStartedActivities();
        AccountRoute.tap(listed(shownList(content, WinsAdapter.class), "Glide Pro 'Aurora'"));
        AccountRoute.waitFor(() -> org.robolectric.Shadows.shadowOf(launches).peekNextStartedActivity() != null);
        RaffleResultsActivity_ results = open(launches, RaffleResultsActivity_.class);
        TextView status = Screens.<RaffleResultsBinding>binding(results).statusText;
        assertTrue(AccountRoute.isOnScreen(status));
        assertTrue(status.getText().toString(), status.getText().toString().startsWith(results.getString(com.torvolio.android.raffle.R.string.confirm_by, "")));
        results.onBackPressed();

        // The entries are on the Launches tab: the lost entry's row, drawn on the screen, opens the re-raffle.
        AccountRoute.tap(MyLaunchesActivityTest.find(content, com.google.android.material.tabs.TabLayout.class).getTabAt(0).view);
        AccountRoute.waitFor(() -> MyLaunchesActivityTest.find(content, androidx.viewpager.widget.ViewPager.class).getCurrentItem() == 0);
        org.robolectric.Shadows.shadowOf(launches).clearNextStartedActivities();
        AccountRoute.waitFor(() -> AccountRoute.shown(content, launches.getString(R.string.actionAvailable)) != null);
        AccountRoute.waitFor(() -> drawn(launches, row(content, launches.getString(R.string.actionAvailable))));
        assertTrue(drawn(launches, row(content, launches.getString(R.string.actionAvailable))));
        AccountRoute.tap(row(content, launches.getString(R.string.actionAvailable)));
        ReRaffleActivity_ reRaffle = open(launches, ReRaffleActivity_.class);
        View root = reRaffle.findViewById(android.R.id.content);
        AccountRoute.waitFor(() -> shows(reRaffle, R.string.reRaffleButton));
        // The screen names itself and shows the entry's store and the recommendations without a "null".
        assertEquals(reRaffle.getString(R.string.reRaffleTitle), Screens.find(root, Toolbar.class).getTitle().toString());
        assertTrue(drawn(reRaffle, AccountRoute.shown(root, "State Street")));
        assertTrue(drawn(reRaffle, AccountRoute.shown(root, reRaffle.getString(R.string.customerIdLabel))));
        assertFalse(Screens.shownTexts(root).toString(), Screens.shownTexts(root).toString().contains("null"));
        AccountRoute.tap(AccountRoute.shown(root, reRaffle.getString(R.string.reRaffleButton)));
        // Joined: the screen shows the entry's store and leads on to the result.
        AccountRoute.waitFor(() -> shows(reRaffle, R.string.outcomeButton));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(root, reRaffle.getString(R.string.outcomeButton))));
        assertTrue(Screens.shownTexts(root).toString(), Screens.shownTexts(root).contains(reRaffle.getString(R.string.dateSizeText, "", "8")));
        assertFalse(Screens.shownTexts(root).toString(), Screens.shownTexts(root).toString().contains("null"));
    }

    @Test
    public void aReRaffleThatCannotReachTheServerSaysSo() throws Exception {
        backend = new AuthBackend();
        enterAfterARival(backend);
        backend.server.db().advanceClock(Duration.ofHours(40));
        ReRaffleActivity_ reRaffle = openReRaffle();
        View root = reRaffle.findViewById(android.R.id.content);

        // The connection is gone when the customer joins the re-raffle: the screen tells them.
        backend.server.stop();
        AccountRoute.tap(AccountRoute.shown(root, reRaffle.getString(R.string.reRaffleButton)));
        String offline = reRaffle.getString(com.torvolio.android.base.R.string.network_error);
        AccountRoute.waitFor(() -> shows(reRaffle, com.torvolio.android.base.R.string.network_error));
        assertTrue(Screens.shownTexts(root).toString(), shows(reRaffle, com.torvolio.android.base.R.string.network_error));
        assertTrue(drawn(reRaffle, AccountRoute.shown(root, offline)));
    }

    @Test
    public void aLostOnlineEntryWithNoStoreOpensTheReRaffle() throws Exception {
        backend = new AuthBackend();
        enterAfterARival(backend);
        // The customer makes the entry an online one, with a saved address and card: it names no store.
        RaffleOrderViewModelTest.enterOnline(backend, "8");
        backend.server.db().advanceClock(Duration.ofHours(40));
        // An error the screen's answer handlers throw reaches Rx's handler, which on a device ends the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The lost entry's re-raffle opens and names itself, with no store to preselect.
        ReRaffleActivity_ reRaffle = openReRaffle();
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertEquals(reRaffle.getString(R.string.reRaffleTitle),
                Screens.find(reRaffle.findViewById(android.R.id.content), Toolbar.class).getTitle().toString());
    }

    /** Signed in through the Account tab, My launches: the lost entry's row, drawn on the Launches tab, opens its re-raffle. */
    private static ReRaffleActivity_ openReRaffle() throws Exception {
        MyLaunchesActivity_ launches = myLaunches(signedIn());
        View content = launches.findViewById(android.R.id.content);
        AccountRoute.tap(MyLaunchesActivityTest.find(content, com.google.android.material.tabs.TabLayout.class).getTabAt(0).view);
        AccountRoute.waitFor(() -> AccountRoute.shown(content, launches.getString(R.string.actionAvailable)) != null
                && drawn(launches, row(content, launches.getString(R.string.actionAvailable))));
        AccountRoute.tap(row(content, launches.getString(R.string.actionAvailable)));
        ReRaffleActivity_ reRaffle = open(launches, ReRaffleActivity_.class);
        AccountRoute.waitFor(() -> shows(reRaffle, R.string.reRaffleButton));
        return reRaffle;
    }

    /** Another member enters r500 first; with one pair in stock the draw gives it to them, and the customer's entry is lost. */
    private static void enterAfterARival(AuthBackend backend) {
        // The screen's timed refresh runs on the computation scheduler: its answers come to the main looper.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        backend.server.db().setSessionSeconds(Duration.ofDays(7).getSeconds());
        backend.api.createUser(new UserRequest("rival@example.com", "3126420199", "rival@example.com", "Password1",
                "Riley", "Rival", true, false), false).blockingGet();
        enter(backend.api, backend.userStore.getAccessToken(), "r500");
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        enter(backend.api, backend.userStore.getAccessToken(), "r500");
    }

    /** Once a frame is drawn, the view lies on the 1080x1920 screen, inside its window: a user sees it there. */
    private static boolean drawn(android.app.Activity activity, View view) {
        layOut(activity);
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return AccountRoute.isOnScreen(view) && at[0] >= 0 && at[0] + view.getWidth() <= 1080 && at[1] >= 0 && at[1] < 1920;
    }

    /** The row of the list that reads the text. */
    private static View listed(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row reads " + text);
    }

    private static boolean shows(android.app.Activity activity, int text) {
        layOut(activity);
        return AccountRoute.shown(activity.findViewById(android.R.id.content), activity.getString(text)) != null;
    }

    private static void enter(TorvolioApi api, String customer, String raffle) {
        api.registerRaffle(raffle, customer, RaffleRegisterRequest.create("8", Collections.singletonList(
                new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class)), api.getUserInfo(customer).blockingGet(),
                false, false)).blockingGet();
    }

    /** The start, signed in through the Account tab. */
    private static NavigationActivity_ signedIn() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        layOut(shell);
        AccountRoute.logIn(shell, tab);
        return shell;
    }

    private static MyLaunchesActivity_ myLaunches(NavigationActivity_ shell) throws Exception {
        layOut(shell);
        AccountRoute.tap(row(shell.getWindow().getDecorView(), shell.getString(com.torvolio.android.navigation.R.string.my_launches)));
        MyLaunchesActivity_ launches = open(shell, MyLaunchesActivity_.class);
        AccountRoute.waitFor(() -> {
            layOut(launches);
            RecyclerView list = shownList(launches.findViewById(android.R.id.content), null);
            return list != null && list.getChildCount() > 0;
        });
        layOut(launches);
        return launches;
    }

    /** The list shown on screen (of that adapter, if given). */
    private static RecyclerView shownList(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && AccountRoute.isOnScreen(root)
                && (adapter == null || adapter.isInstance(((RecyclerView) root).getAdapter()))) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((android.view.ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
