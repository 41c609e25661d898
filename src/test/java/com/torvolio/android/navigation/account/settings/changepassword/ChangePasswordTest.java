/*
 * Drives the change password screen from the account settings row with the route helpers. It fills
 * the current, new and confirm fields, then checks each field's hint and that Save lies wholly
 * below the confirm field. After Save the screen must be finishing, and the user data store taken
 * from AppGraph must hold the new password.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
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

/** Signed in, from the Account tab: settings, change password, the three fields by their hints and Save below them; the new password is the one kept. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Applied around each test as a JUnit rule.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void theNewPasswordIsSubmitted() throws Exception {
        AccountSettingsActivity_ settings = AccountRoute.settings();
        AccountRoute.tap(settings.findViewById(R.id.change_password_row));
        ChangePasswordActivity_ screen = Screens.open(settings, ChangePasswordActivity_.class);

        List<EditText> fields = new ArrayList<>();
        // The three EditTexts come back as current, new and confirm, which the hint check below
        // confirms.
        AccountRoute.collect(screen.findViewById(android.R.id.content), EditText.class, fields);
        // Password1 is the current password the signed-in account accepts, as
        // ChangePasswordViewModelTest also relies on.
        fields.get(0).setText("Password1");
        fields.get(1).requestFocus();
        fields.get(1).setText("Changed123");
        fields.get(2).setText("Changed123");
        // Each field reads its hint, and Save comes below the three.
        int[] hints = {R.string.hint_current_password, R.string.hint_new_password, R.string.hint_confirm_password};
        for (int i = 0; i < 3; i++) {
            assertEquals(screen.getString(hints[i]), String.valueOf(((TextInputLayout) fields.get(i).getParent().getParent()).getHint()));
        }
        View save = AccountRoute.shown(screen.findViewById(android.R.id.content), screen.getString(R.string.form_button_text));
        // getLocationOnScreen fills x then y; only y is compared.
        int[] field = new int[2];
        int[] button = new int[2];
        fields.get(2).getLocationOnScreen(field);
        save.getLocationOnScreen(button);
        // The button's top must be at or below the confirm field's bottom; for example, a field at
        // y 400 that is 120 high needs the button at y 520 or more.
        assertTrue(button[1] >= field[1] + fields.get(2).getHeight());
        AccountRoute.tap(save);
        // Polls until the screen is finishing after the tap.
        AccountRoute.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // The credentials pair holds the password as its second value, which must now be the new
        // one.
        assertEquals("Changed123", AppGraph.<UserDataStore>get("userDataStoreProvider").getCredentials().second);
    }
}
