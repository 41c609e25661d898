package com.torvolio.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Router router = Conductor.attachRouter(activity, activity.contentFrame, null);
        NavigationFragment shell = (NavigationFragment) router.getBackstack().get(0).controller();
        TabLayout tabs = activity.findViewById(R.id.homeTabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ordersContainer).getVisibility());

        // Tab 2 is the bag: its container is the only one shown.
        shell.selectTab(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchContainer).getVisibility());
        assertTrue(activity.findViewById(R.id.ordersContainer).getVisibility() != View.VISIBLE);
    }
}
