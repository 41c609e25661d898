package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvolio.android.R;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member who logged in from the Account tab is still signed in, with the same session, id and login, after the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class SignedInRestartTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void aSignedInMemberStaysSignedInAcrossARestart() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        String session = AppGraph.<SessionManager>get("sessionManagerProvider").getSessionPair().first;
        shell.finish();

        // The process starts again: the application builds its graph anew over the stored
        // preferences, and the launcher opens.
        ((TorvolioApp) RuntimeEnvironment.getApplication()).onCreate();
        NavigationActivity_ again = AccountRoute.start();
        View tab = AccountRoute.accountTab(again);

        UserDataStore user = AppGraph.get("userDataStoreProvider");
        assertTrue(user.isAuthenticated());
        assertEquals("c1000", user.getCustomerId());
        assertEquals("demo@example.com", user.getCredentials().first);
        assertEquals("Password1", user.getCredentials().second);
        assertEquals(session, AppGraph.<SessionManager>get("sessionManagerProvider").getSessionPair().first);
        assertTrue(AccountRoute.isOnScreen(tab.findViewById(R.id.account_settings_row)));
    }
}
