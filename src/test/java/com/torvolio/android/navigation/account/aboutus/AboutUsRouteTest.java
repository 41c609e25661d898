package com.torvolio.android.navigation.account.aboutus;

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
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.webview.WebViewActivity_;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Signed in, Account tab: About us shows its title in its toolbar and its link rows, Customer support its two; a row of each opens its page in the app's web view, and each closes from its toolbar's back arrow. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsRouteTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void aboutUsAndCustomerSupportRowsOpenTheirPages() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = signedIn(shell);

        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.about_us)));
        // Its title is in its toolbar.
        assertEquals(shell.getString(R.string.about_us), String.valueOf(Screens.find(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), Toolbar.class).getTitle()));
        assertEquals(WebViewActivity_.class.getName(), opened(shell, shell.getString(R.string.about_us_blog)).getComponent().getClassName());

        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.customer_support)));
        Intent page = opened(shell, shell.getString(R.string.customer_support_contact));
        assertEquals(shell.getString(R.string.customer_support_contact), page.getStringExtra("title"));
    }

    @Test
    public void aboutUsAndCustomerSupportCloseFromTheirToolbarBack() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = signedIn(shell);

        for (int entry : new int[] {R.string.about_us, R.string.customer_support}) {
            AccountRoute.tap(AccountRoute.shown(tab, shell.getString(entry)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = laidOut(dialog);
            assertEquals(shell.getString(entry), String.valueOf(Screens.find(root, Toolbar.class).getTitle()));
            ArrayList<View> back = new ArrayList<>();
            root.findViewsWithText(back, "back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            AccountRoute.tap(back.get(0));
            assertFalse(shell.getString(entry) + " closes from its toolbar's back arrow", dialog.isShowing());
        }
    }

    /** From the start, signed in on the Account tab, with the screens and prompt log-in opened put away. */
    private static View signedIn(NavigationActivity_ shell) throws Exception {
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        while (shadowOf(shell).getNextStartedActivity() != null) {
            // the screens the start and log-in opened
        }
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            // the enable-biometric prompt that log-in opens on this device
            AccountRoute.tap(AccountRoute.shown(prompt.getWindow().getDecorView(), shell.getString(R.string.enable_biometric_not_now)));
        }
        return tab;
    }

    /** The dialog's window laid out on a 1080x1920 screen. */
    private static View laidOut(Dialog dialog) {
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** In the dialog just shown, taps the row that reads the text; returns the screen it started. */
    private static Intent opened(NavigationActivity_ shell, String row) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = laidOut(dialog);
        AccountRoute.tap(AccountRoute.shown(root, row));
        Intent intent = shadowOf(shell).getNextStartedActivity();
        dialog.dismiss();
        return intent;
    }
}
