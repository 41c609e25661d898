package com.torvolio.android.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** A guest, from the Account tab: sign up with a phone number too short is refused, and the phone field says why. */
@RunWith(RobolectricTestRunner.class)
public class SignUpRefusalTest {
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
    public void aShortPhoneNumberShowsItsMessage() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.signUp)));
        SignUpActivity_ screen = Screens.open(shell, SignUpActivity_.class);
        View content = screen.findViewById(android.R.id.content);

        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(content, EditText.class, fields);
        fields.get(0).setText("Nora");
        fields.get(1).setText("Newman");
        fields.get(2).setText("31264");
        fields.get(3).setText("nora@example.com");
        fields.get(4).setText("Password1");
        // The checkboxes say what they do, and the submit button comes after the fields.
        List<android.widget.CheckBox> boxes = new ArrayList<>();
        AccountRoute.collect(content, android.widget.CheckBox.class, boxes);
        assertEquals(screen.getString(R.string.special_offers), boxes.get(0).getText().toString());
        assertEquals(screen.getString(R.string.landing_title), boxes.get(1).getText().toString());
        View submit = AccountRoute.shown(content, screen.getString(R.string.submit_label));
        int[] button = new int[2];
        int[] password = new int[2];
        submit.getLocationOnScreen(button);
        fields.get(4).getLocationOnScreen(password);
        assertTrue(button[1] > password[1] + fields.get(4).getHeight());
        AccountRoute.tap(submit);

        String message = screen.getString(R.string.error_invalid_phone);
        assertFalse(screen.isFinishing());
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !AccountRoute.isOnScreen(view));
        assertEquals(message + " is shown once", 1, found.size());
        List<TextInputLayout> layouts = new ArrayList<>();
        AccountRoute.collect(content, TextInputLayout.class, layouts);
        layouts.removeIf(layout -> !message.contentEquals(String.valueOf(layout.getError())));
        assertEquals("the field that says so asks for the phone number",
                screen.getString(R.string.hint_phone), String.valueOf(layouts.get(0).getHint()));
    }
}
