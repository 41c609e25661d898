/*
 * Starts home as a guest, switches to the second home tab and idles two seconds so the upcoming
 * launches load into the ProductAdapter grid. After layout it checks three things: every adapter
 * item has a child, the page subtitle sits above the grid, and each row lies inside the grid
 * without overlapping an earlier row. It then taps one launch and opens the LaunchProductActivity_
 * it started. After waiting out the message debounce, it saves a screenshot and checks that the
 * product name is shown and no message view is visible. A fresh AuthBackend and a started
 * mParticle are set up before each test, and the backend is closed after it.
 */
package com.torvolio.android.navigation.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.content.list.ProductAdapter;
import com.torvolio.android.navigation.home.HomeFragmentTest;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.raffle.LaunchProductActivity_;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** From the start, a guest sees the upcoming launches on the Releases tab, each in its own row, and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleasesLaunchTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anUpcomingLaunchOpensItsPageWithoutAnError() throws Exception {
        NavigationActivity_ shell = HomeFragmentTest.startHome();
        TabLayout tabs = shell.findViewById(com.torvolio.android.navigation.R.id.homeTabs);
        ProductScreenTest.tap(tabs.getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView upcoming = HomeFragmentTest.listOf(shell.findViewById(android.R.id.content), ProductAdapter.class);
        // Each upcoming launch has its row in the grid: inside the list, below the page's heading, over no other row.
        Screens.layOut(shell);
        // Equal counts mean the RecyclerView laid out a child for every item, so no launch is left
        // unbound below the visible area.
        assertEquals(upcoming.getAdapter().getItemCount(), upcoming.getChildCount());
        // The subtitle's top must be smaller than the grid's top in window coordinates, so the
        // heading is higher on screen.
        assertTrue(top(AccountRoute.shown(shell.findViewById(android.R.id.content), shell.getString(R.string.launch_subtitle))) < top(upcoming));
        for (int i = 0; i < upcoming.getChildCount(); i++) {
            View row = upcoming.getChildAt(i);
            assertTrue(row + " shown", AccountRoute.isOnScreen(row) && row.getTop() >= 0 && row.getBottom() <= upcoming.getHeight());
            // Each row is compared only with the rows before it, so every pair is checked once: n
            // rows give n(n-1)/2 checks, so 4 rows give 6.
            for (int j = 0; j < i; j++) {
                View other = upcoming.getChildAt(j);
                assertFalse(row + " over " + other, Rect.intersects(new Rect(row.getLeft(), row.getTop(), row.getRight(), row.getBottom()),
                        new Rect(other.getLeft(), other.getTop(), other.getRight(), other.getBottom())));
            }
        }
        View launch = ProductScreenTest.rowWithText(upcoming, "Retro High OG 'Crimson'");
        // Clears earlier start requests, so the next started activity is the one this tap starts.
        shadowOf(shell).clearNextStartedActivities();
        ProductScreenTest.tap(launch);

        LaunchProductActivity_ page = Screens.open(shell, LaunchProductActivity_.class);
        Thread.sleep(400); // messages show after a debounce in real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProductScreenTest.layOut(page);
        // Writes a PNG under target; the class's NATIVE graphics mode lets the drawing produce
        // real pixels.
        ProductScreenTest.screenshot(page, "target/releases-launch.png");
        ArrayList<View> name = new ArrayList<>();
        page.findViewById(android.R.id.content).findViewsWithText(name, "Retro High OG 'Crimson'", View.FIND_VIEWS_WITH_TEXT);
        HomeFragmentTest.assertShown(name.get(0));
        View message = page.getWindow().getDecorView().findViewById(R.id.message);
        // A message view that is absent and one that is hidden both count as no message.
        assertTrue("no message is shown", message == null || !message.isShown());
    }

    /**
     * Y position of the view in its window, used to compare the subtitle with the grid.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
