/*
 * Drives the Account tab from a full app start through AccountRoute helpers, with a backend rule
 * that wraps each test. One test logs in from the guest layout and waits for the signed-in rows
 * and the member's points. The others log in, drain the activities already started and then check
 * that the store card's call button starts a dial intent and that three rows open the web view
 * with an exact URL and title. The guest test checks that two rows open web pages and that two
 * more show a dialog whose toolbar title is the row's own text.
 */
package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.webview.WebViewActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the start: the Account tab's log-in signs the demo user in, and the tab turns to the signed-in layout with the member's points; its store card and rows do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    /**
     * A JUnit rule field must be public; the rule wraps every test in this class, so each one
     * starts with its own backend.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void loggingInFromTheAccountTabShowsTheSignedInLayout() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        // Guest layout: the login title is on screen and the settings row is not.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(tab, shell.getString(R.string.loginTitle))));
        assertFalse(AccountRoute.isOnScreen(tab.findViewById(R.id.account_settings_row)));

        // The checks that follow read the same tab view, so logging in must switch its layout in
        // place.
        AccountRoute.logIn(shell, tab);

        assertTrue(AccountRoute.isOnScreen(tab.findViewById(R.id.account_settings_row)));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(tab, shell.getString(R.string.my_launches))));
        assertFalse(AccountRoute.isOnScreen(AccountRoute.shown(tab, shell.getString(R.string.loginTitle))));
        // The rewards row reads the member's points, as the Rewards screen does.
        String points = shell.getString(R.string.points_label, 850);
        // The points arrive after the layout switches, so the test waits for them before
        // asserting.
        AccountRoute.waitFor(() -> AccountRoute.isOnScreen(AccountRoute.shown(tab, points)));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(tab, points)));
    }

    @Test
    public void theStoreCardsCallDialsTheStore() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        // getNextStartedActivity removes what it returns, so the empty loop drains every earlier
        // start and the next read returns only the tap's intent.
        while (shadowOf(shell).getNextStartedActivity() != null) {
            // the screens the start and log-in opened
        }
        String call = shell.getString(R.string.store_call);
        // The call button only appears once the member's store has loaded, so the test waits
        // before tapping it.
        AccountRoute.waitFor(() -> AccountRoute.isOnScreen(AccountRoute.shown(tab, call)));

        AccountRoute.tap(AccountRoute.shown(tab, call));

        Intent dial = shadowOf(shell).getNextStartedActivity();
        // A dial intent opens the dialer with the number filled in, so the test checks its action
        // and number rather than any placed call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The member's store, State Street (seed), and its number.
        assertEquals("tel:(312) 642-0100", dial.getDataString());
    }

    @Test
    public void orderHistoryFindAStoreAndCareersOpenTheirPages() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        while (shadowOf(shell).getNextStartedActivity() != null) {
            // the screens the start and log-in opened
        }
        // Each row pairs its label with the exact URL expected; the comparison is by string, so
        // the scheme and query must match too.
        String[][] rows = {
                {shell.getString(R.string.order_history), "https://www.retailer.example/orders?sourcepath=consumerapp"},
                {shell.getString(R.string.find_a_store), "http://www.retailer.example/stores"},
                {shell.getString(R.string.careers), "https://www.retailer.example/corporate/careers.html?sourcepath=consumerapp"}};
        for (String[] row : rows) {
            // Each tap's intent is read straight after the tap, so the rows are checked one at a
            // time in order.
            AccountRoute.tap(AccountRoute.shown(tab, row[0]));
            Intent page = shadowOf(shell).getNextStartedActivity();
            assertEquals(WebViewActivity_.class.getName(), page.getComponent().getClassName());
            assertEquals(row[1], page.getStringExtra("url"));
            // The page's title extra is the row's own label.
            assertEquals(row[0], page.getStringExtra("title"));
        }
    }

    @Test
    public void theGuestTabsRowsReadAndOpenWhatTheyOpen() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        // On a guest's first start the app opens the onboarding landing, which is drained here
        // before the rows are tapped.
        while (shadowOf(shell).getNextStartedActivity() != null) {
            // the onboarding landing the first start opened
        }
        String[][] pages = {
                {shell.getString(R.string.find_a_store), "http://www.retailer.example/stores"},
                {shell.getString(R.string.careers), "https://www.retailer.example/corporate/careers.html?sourcepath=consumerapp"}};
        for (String[] row : pages) {
            AccountRoute.tap(AccountRoute.shown(tab, row[0]));
            Intent page = shadowOf(shell).getNextStartedActivity();
            assertEquals(WebViewActivity_.class.getName(), page.getComponent().getClassName());
            assertEquals(row[1], page.getStringExtra("url"));
        }
        // These two rows open dialogs in the same window rather than starting activities.
        for (int row : new int[] {R.string.about_us, R.string.customer_support}) {
            AccountRoute.tap(AccountRoute.shown(tab, shell.getString(row)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog's toolbar title must equal the label of the row that opened it.
            assertEquals(shell.getString(row), String.valueOf(Screens.find(dialog.getWindow().getDecorView(), Toolbar.class).getTitle()));
            // Dismissed so that the next row is tapped with no dialog left showing over the tab.
            dialog.dismiss();
        }
    }
}
