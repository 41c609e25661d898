/*
 * Starts the wish list screen under the real TorvolioApp, with its server URL pointed at a local
 * BackendServer stub. It checks that the app graph gave the activity a controller injector and
 * that a WishListAdapter ended up in its view tree. Rx io and main work runs on the trampoline, so
 * responses arrive while the test runs.
 */
package com.torvolio.android.injection;

import static com.torvolio.android.injection.AppGraph.adapterOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.wishlist.WishListActivity_;
import com.torvolio.android.wishlist.adapter.WishListAdapter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** The app's own graph injects screens opened from an intent: the wish lists and their controllers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class AppComponentImplTest {
    /**
     * One stub backend per test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        // Set before the activity is built, so the app's server URL resolves to the stub.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theWishListsOpenWithTheirControllerInjectedByTheAppGraph() {
        WishListActivity_ activity = Robolectric.buildActivity(WishListActivity_.class).setup().get();
        // Drains pending main-looper work so that loaded results reach the adapter before the
        // checks run.
        shadowOf(Looper.getMainLooper()).idle();

        // The activity's controller injector came from the graph and filled the lists' adapter.
        assertNotNull(activity.getControllerInjector());
        // adapterOf returns null when no list holds such an adapter, so a missing adapter also
        // fails this check.
        assertTrue(adapterOf(activity.getWindow().getDecorView(), WishListAdapter.class) instanceof WishListAdapter);
    }
}
