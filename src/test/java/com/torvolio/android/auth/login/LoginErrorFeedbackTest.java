/*
 * Opens the log-in screen from the Account tab, submits a wrong password, waits for the error text
 * to appear, then taps its action and checks that the "lorrovia_form" dialog fragment was added
 * with a dialog.
 */
package com.torvolio.android.auth.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wrong password on the log-in screen shows the backend's message; its "Retry" opens the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorFeedbackTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void aWrongPasswordsMessageRetryOpensTheFeedbackForm() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.loginTitle)));
        LoginActivity_ login = Screens.open(shell, LoginActivity_.class);
        List<EditText> fields = new ArrayList<>();
        // Fields are gathered from the content view in view order; the first is taken as e-mail
        // and the second as password.
        AccountRoute.collect(login.findViewById(android.R.id.content), EditText.class, fields);
        fields.get(0).setText("demo@example.com");
        fields.get(1).setText("Wrong1234");
        View root = login.getWindow().getDecorView();
        // The submit control is found by its shown text, the string password_change.
        AccountRoute.tap(AccountRoute.shown(login.findViewById(android.R.id.content), login.getString(R.string.password_change)));
        // The root is laid out again on every poll so views added by the response are measured
        // before the text search.
        AccountRoute.waitFor(() -> layOut(root) && AccountRoute.shown(root, "The e-mail or password is incorrect") != null);
        assertNotNull("the message is shown", AccountRoute.shown(root, "The e-mail or password is incorrect"));

        // No form exists before the tap, so the later lookup proves the tap added it.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("lorrovia_form"));
        AccountRoute.tap(AccountRoute.shown(root, login.getString(R.string.error_action)));
        DialogFragment form = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("lorrovia_form");
        assertNotNull("the feedback form opens", form);
        assertNotNull(form.getDialog());
    }

    /**
     * Measures the window at exactly 1080 by 1920 and places it at the origin; returning true lets
     * it sit inside the wait condition.
     */
    private static boolean layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }
}
