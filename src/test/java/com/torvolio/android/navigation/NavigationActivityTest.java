/*
 * Starts a stub backend once for the class and points the app at it through a system property. It
 * then launches the navigation activity and idles the main looper for five seconds of simulated
 * time so the intro can finish. The test checks that the tab bar has four tabs with the first
 * selected and the orders container showing. It also checks that each tab's custom view shows a
 * laid-out label and icon, and that tapping the third tab, labelled as the bag, shows the search
 * container and hides the orders one.
 */
package com.torvolio.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** The start: the launcher plays its intro, then shows the tab shell with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        // Set before any activity is built, so the URL is in place whenever the app reads the
        // property.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void theIntroEndsInTheTabShellWithItsFourTabs() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        NavigationActivity_ activity = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        // Five simulated seconds let the intro's timed steps run, so the tab shell is on screen
        // before its views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        TabLayout tabs = activity.findViewById(R.id.homeTabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ordersContainer).getVisibility());

        // Each tab shows its label and icon; a tap on the Bag tab shows its container only.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View label = tabs.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            View icon = tabs.getTabAt(i).getCustomView().findViewById(android.R.id.icon);
            // A width above zero shows the view was actually laid out with room, not merely marked
            // visible.
            assertTrue(label.isShown() && label.getWidth() > 0 && icon.isShown() && icon.getWidth() > 0);
        }
        TextView bag = tabs.getTabAt(2).getCustomView().findViewById(android.R.id.text1);
        assertEquals(activity.getString(R.string.tab_bag), bag.getText().toString());
        // Clicks the tab's own view as a user tap would, and the idle that follows runs the
        // resulting switch.
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchContainer).getVisibility());
        // Orders may be gone or invisible; the check only requires that it is no longer visible.
        assertTrue(activity.findViewById(R.id.ordersContainer).getVisibility() != View.VISIBLE);
    }
}
