/*
 * Drives the sign-up screens in Robolectric against the server held by the backend rule. Each
 * EditText is picked by its position in the list that AccountRoute.collect fills, so any change to
 * the order of fields in the layouts changes which field each index reaches. The first test
 * submits a five-digit phone and expects the form to stay open, with the phone field's layout
 * showing the invalid-phone error. The second goes from sign-up to the sync rewards screen and
 * checks that the member form it opens is prefilled. The third starts the member form straight
 * from a UserInfo and checks over HTTP that the typed phone reached the account.
 */
package com.torvolio.android.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.auth.sync.SyncRewardsActivity_;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A guest, from the Account tab: sign up with a phone number too short is refused, and the phone field says why;
 * a rewards member not yet signed up syncs the rewards account from sign-up and signs up with the prefilled form.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpRefusalTest {
    /**
     * JUnit requires a rule field to be public. The third test reads the rule's server address to
     * query the account after sign-up.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void aShortPhoneNumberShowsItsMessage() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        // Taps the Sign Up entry on the Account tab. Screens.open then takes the activity that
        // this tap started from the shell.
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.signUp)));
        SignUpActivity_ screen = Screens.open(shell, SignUpActivity_.class);
        View content = screen.findViewById(android.R.id.content);

        List<EditText> fields = new ArrayList<>();
        // The list fills in view order: first name, last name, phone, email and password. The
        // indexes below depend on that order.
        AccountRoute.collect(content, EditText.class, fields);
        fields.get(0).setText("Nora");
        fields.get(1).setText("Newman");
        // Five digits is too short for a phone number, which is the one refusal this test expects.
        fields.get(2).setText("31264");
        fields.get(3).setText("nora@example.com");
        fields.get(4).setText("Password1");
        // The checkboxes say what they do, and the submit button comes after the fields.
        List<android.widget.CheckBox> boxes = new ArrayList<>();
        AccountRoute.collect(content, android.widget.CheckBox.class, boxes);
        assertEquals(screen.getString(R.string.special_offers), boxes.get(0).getText().toString());
        assertEquals(screen.getString(R.string.landing_title), boxes.get(1).getText().toString());
        View submit = AccountRoute.shown(content, screen.getString(R.string.submit_label));
        // Checks that the submit button sits below the password field, the last of the five
        // fields.
        assertBelow(submit, fields.get(4));
        AccountRoute.tap(submit);

        String message = screen.getString(R.string.error_invalid_phone);
        // A refusal must leave the form open, so the activity must not be finishing.
        assertFalse(screen.isFinishing());
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can also match views that are not on screen. Filtering them out makes
        // the count mean exactly one visible copy of the message.
        found.removeIf(view -> !AccountRoute.isOnScreen(view));
        assertEquals(message + " is shown once", 1, found.size());
        List<TextInputLayout> layouts = new ArrayList<>();
        AccountRoute.collect(content, TextInputLayout.class, layouts);
        // String.valueOf turns a missing error into "null", which never matches the message, so
        // layouts without an error drop out. If no layout carries the message, get(0) below throws
        // instead of passing.
        layouts.removeIf(layout -> !message.contentEquals(String.valueOf(layout.getError())));
        assertEquals("the field that says so asks for the phone number",
                screen.getString(R.string.hint_phone), String.valueOf(layouts.get(0).getHint()));
    }

    @Test
    public void aRewardsMemberSignsUpWithThePrefilledForm() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.signUp)));
        SignUpActivity_ signUp = Screens.open(shell, SignUpActivity_.class);
        // Opens the sync rewards screen from the sign-up form, using its label.
        AccountRoute.tap(AccountRoute.shown(signUp.findViewById(android.R.id.content), signUp.getString(R.string.label_sync_rewards)));
        SyncRewardsActivity_ sync = Screens.open(signUp, SyncRewardsActivity_.class);
        View syncContent = sync.findViewById(android.R.id.content);
        List<EditText> syncFields = new ArrayList<>();
        AccountRoute.collect(syncContent, EditText.class, syncFields);
        // Index 0 takes the member number and index 1 the phone, the same pair the backend matches
        // in the third test's lookup.
        syncFields.get(0).setText("7100010002");
        syncFields.get(1).setText("3126420101");
        AccountRoute.tap(AccountRoute.shown(syncContent, sync.getString(R.string.button_text)));
        // The lookup finishes after the tap, so the test waits for the next started activity.
        // Peeking leaves that activity in place for Screens.open to take.
        AccountRoute.waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null);

        SignUpSyncActivity_ member = Screens.open(sync, SignUpSyncActivity_.class);
        View content = member.findViewById(android.R.id.content);
        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(content, EditText.class, fields);
        List<String> hints = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (EditText field : fields) {
            // The cast assumes each EditText's grandparent is its TextInputLayout, which holds for
            // the inner frame that a Material TextInputLayout wraps around its EditText.
            TextInputLayout layout = (TextInputLayout) field.getParent().getParent();
            hints.add(String.valueOf(layout.getHint()));
            texts.add(field.getText().toString());
        }
        // The fields ask for what the binding writes to them, prefilled from the member's account.
        assertEquals(Arrays.asList(member.getString(R.string.hint_first_name), member.getString(R.string.hint_last_name),
                member.getString(R.string.hint_email), member.getString(R.string.hint_phone),
                member.getString(R.string.hint_password)), hints);
        // The phone shown is the one typed on the sync screen, 3126420101. The password starts
        // empty and is filled next.
        assertEquals(Arrays.asList("Morgan", "Member", "member@example.com", "3126420101", ""), texts);
        fields.get(4).setText("Password1");
        List<android.widget.CheckBox> boxes = new ArrayList<>();
        AccountRoute.collect(content, android.widget.CheckBox.class, boxes);
        assertEquals(member.getString(R.string.special_offers), boxes.get(0).getText().toString());
        View submit = AccountRoute.shown(content, member.getString(R.string.btn_auth_text));
        assertBelow(submit, fields.get(4));
        AccountRoute.tap(submit);
        // Signing up finishes the form asynchronously, so the test waits for isFinishing before it
        // reads the result code.
        AccountRoute.waitFor(member::isFinishing);
        assertEquals("the form closes once signed up", Activity.RESULT_OK, shadowOf(member).getResultCode());
    }

    @Test
    public void aRewardsMemberWithNoPhoneOnFileSignsUpWithThePhoneTyped() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        // The member info is built directly, skipping the Account tab and the sync lookup.
        UserInfo info = new UserInfo("member@example.com", "Morgan", "Member", "7100010002", null, "c1001", "CN1001",
                null, null, null, null, null, false, null, null, false);
        // Request code 101 is the same one that the sync test sees the sync screen use for this
        // form.
        SignUpActivity.start(101, shell, info, "member@example.com");
        SignUpSyncActivity_ member = Screens.open(shell, SignUpSyncActivity_.class);
        View content = member.findViewById(android.R.id.content);
        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(content, EditText.class, fields);
        // With no phone in the info, the phone field must accept input.
        assertTrue("the phone field is open for typing", fields.get(3).isEnabled());
        fields.get(3).setText("3126420177");
        fields.get(4).setText("Password1");
        AccountRoute.tap(AccountRoute.shown(content, member.getString(R.string.btn_auth_text)));
        AccountRoute.waitFor(member::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());

        // The account now has the phone typed: the loyalty look-up by number and that phone finds it.
        HttpURLConnection lookup = (HttpURLConnection) new URL(backend.server.baseUrl()
                + "users/loyalty_customer/mvp_number/7100010002/phone/3126420177").openConnection();
        assertEquals(200, lookup.getResponseCode());
    }

    /** The button stands on screen below the field. */
    private static void assertBelow(View button, View field) {
        // getLocationOnScreen fills {x, y}, so index 1 is the top edge. For a field at y 100 with
        // height 48, the button's top must be greater than 148, strictly below the field's bottom.
        int[] buttonAt = new int[2];
        int[] fieldAt = new int[2];
        button.getLocationOnScreen(buttonAt);
        field.getLocationOnScreen(fieldAt);
        assertTrue(buttonAt[1] > fieldAt[1] + field.getHeight());
    }
}
