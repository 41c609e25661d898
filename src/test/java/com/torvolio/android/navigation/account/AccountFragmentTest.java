package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvolio.android.R;
import com.torvolio.android.navigation.NavigationActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the start: the Account tab's log-in signs the demo user in, and the tab turns to the signed-in layout with the member's points. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void loggingInFromTheAccountTabShowsTheSignedInLayout() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(tab, shell.getString(R.string.loginTitle))));
        assertFalse(AccountRoute.isOnScreen(tab.findViewById(R.id.account_settings_row)));

        AccountRoute.logIn(shell, tab);

        assertTrue(AccountRoute.isOnScreen(tab.findViewById(R.id.account_settings_row)));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(tab, shell.getString(R.string.my_launches))));
        assertFalse(AccountRoute.isOnScreen(AccountRoute.shown(tab, shell.getString(R.string.loginTitle))));
        // The rewards row reads the member's points, as the Rewards screen does.
        String points = shell.getString(R.string.points_label, 850);
        AccountRoute.waitFor(() -> AccountRoute.isOnScreen(AccountRoute.shown(tab, points)));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(tab, points)));
    }
}
