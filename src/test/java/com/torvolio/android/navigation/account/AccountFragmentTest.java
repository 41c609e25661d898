package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvolio.android.R;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** From the start: the Account tab's log-in signs the demo user in, and the tab turns to the signed-in layout. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        server.stop();
    }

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
    }
}
