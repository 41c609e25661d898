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
import com.torvolio.android.auth.AuthActivity_;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The kill switch screen, opened at the start by the shop view's status: a forced update with its store action, an inactive API without. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class KillSwitchActivityTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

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

    /** From the launcher: the shop view home loads reports the switch, and the app's listener opens the screen. */
    private static KillSwitchActivity open() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        // The first start opens onboarding over the tabs too; it is passed over until the shop view answers and the screen opens.
        AccountRoute.waitFor(() -> {
            Intent next = shadowOf(shell).peekNextStartedActivity();
            if (next != null && AuthActivity_.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(shell).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        KillSwitchActivity screen = Screens.open(shell, KillSwitchActivity_.class);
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
