package com.torvolio.android.navigation.account.settings.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** Signed in, from the Account tab: settings, change password, the three fields and submit; the new password is the one kept. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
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
    public void theNewPasswordIsSubmitted() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        AccountRoute.tap(tab.findViewById(R.id.account_settings_row));
        AccountSettingsActivity_ settings = Screens.open(shell, AccountSettingsActivity_.class);
        AccountRoute.tap(settings.findViewById(R.id.change_password_row));
        ChangePasswordActivity_ screen = Screens.open(settings, ChangePasswordActivity_.class);

        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(screen.findViewById(android.R.id.content), EditText.class, fields);
        fields.get(0).setText("Password1");
        fields.get(1).requestFocus();
        fields.get(1).setText("Changed123");
        fields.get(2).setText("Changed123");
        AccountRoute.tap(AccountRoute.shown(screen.findViewById(android.R.id.content), screen.getString(R.string.form_button_text)));
        AccountRoute.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("Changed123", AppGraph.<UserDataStore>get("userDataStoreProvider").getCredentials().second);
    }
}
