/*
 * Walks a signed-in user from the Account settings screen into personal info, clears the form's
 * first text field and taps the save button. It then checks that the screen stays open and that
 * the required-field message is visible on exactly one view. The Backend rule provides the server
 * that the route signs in against, and it is set up again for each test.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in, from the Account tab: personal info with the first name cleared is refused, and the refusal is shown. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoRefusalTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void anEmptyFirstNameShowsItsMessage() throws Exception {
        AccountSettingsActivity_ settings = AccountRoute.settings();
        AccountRoute.tap(settings.findViewById(R.id.personal_info_row));
        PersonalInfoActivity_ screen = Screens.open(settings, PersonalInfoActivity_.class);
        View content = screen.findViewById(android.R.id.content);

        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(content, EditText.class, fields);
        // The profile arrives asynchronously, so polling until the first field is non-empty keeps
        // the name check and the clearing after the load has filled the field.
        AccountRoute.waitFor(() -> !fields.get(0).getText().toString().isEmpty());
        assertEquals("the form shows the user's first name", "Dana", fields.get(0).getText().toString());
        fields.get(0).setText("");
        AccountRoute.tap(AccountRoute.shown(content, screen.getString(R.string.personal_info_button_text)));

        String message = screen.getString(R.string.error_required_field);
        // A screen that stays unfinished after the tap shows that the save was refused rather than
        // completed.
        assertFalse(screen.isFinishing());
        assertEquals("the first name's field alone shows " + message, 1, countShown(content, message));
    }

    /**
     * Counts the on-screen views under root whose text contains text, ignoring case. Views that
     * match but are hidden are dropped, so a result of 1 means a single field shows the message.
     */
    private static int countShown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !AccountRoute.isOnScreen(view));
        return found.size();
    }
}
