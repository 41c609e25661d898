package com.torvolio.android.navigation.account.settings.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in, from the Account tab: settings, change password, the three fields and submit; the new password is the one kept. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void theNewPasswordIsSubmitted() throws Exception {
        AccountSettingsActivity_ settings = AccountRoute.settings();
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
