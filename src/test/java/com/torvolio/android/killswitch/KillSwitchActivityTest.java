package com.torvolio.android.killswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The kill switch screen, opened from the shop-view status: a forced update with its store action, an inactive API without. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class KillSwitchActivityTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theScreenShowsAForcedUpdateWithItsActionAndAnInactiveApiWithout() throws Exception {
        backend.server.db().setKillSwitch(false, true, "Please update");
        KillSwitchActivity screen = open();
        assertEquals("Please update", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertTrue(shown(screen, screen.getString(R.string.force_update_text)));
        assertTrue(shown(screen, screen.getString(R.string.update_now)));

        backend.server.db().setKillSwitch(true, false, "Back soon");
        screen = open();
        assertEquals("Back soon", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertTrue(shown(screen, screen.getString(R.string.api_inactive_text)));
        assertFalse(shown(screen, screen.getString(R.string.update_now)));
    }

    /** The shop view the app loads reports the switch; the app's listener opens the screen. */
    private static KillSwitchActivity open() throws Exception {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.getShopView().ignoreElement().onErrorComplete().blockingAwait();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KillSwitchActivity screen = Robolectric.buildActivity(KillSwitchActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Screens.layOut(screen);
        return screen;
    }

    /** Whether the screen's window shows that text on a view with a size. */
    private static boolean shown(KillSwitchActivity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(view -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }
}
