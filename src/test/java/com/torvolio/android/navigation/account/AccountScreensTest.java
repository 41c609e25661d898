/*
 * Walks a signed-in user from the launcher through the Account tab's store finder and settings
 * rows, then each settings row and the add buttons of the payment and address books. Each tap is
 * followed by Screens.open to check it started the expected activity. Nested screens are opened
 * from the activity that started them, for example the payment form from the payment book. The
 * walk ends on log-out, checking that the settings screen finishes and the user store no longer
 * reports a session.
 */
package com.torvolio.android.navigation.account;

import static com.torvolio.android.Screens.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torvolio.android.R;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;
import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_;
import com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordActivity_;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoActivity_;
import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signed in, from the start: each row of the Account tab and of its settings opens its screen; log-out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Runs the backend server for this test, with the app pointed at it.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void theAccountRowsOpenTheirScreens() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        assertTrue(user.isAuthenticated());
        // Empties Robolectric's queue of activities started during start and log-in, so only
        // starts made by the taps below remain queued.
        while (shadowOf(shell).getNextStartedActivity() != null) {
            // the screens the start opened
        }

        // The store finder row is found by its text, and tap asserts it is shown and has a size.
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.store_finder)));
        open(shell, StoreFinderActivity_.class);
        // Settings rows are found by id rather than by text.
        AccountRoute.tap(tab.findViewById(R.id.account_settings_row));
        AccountSettingsActivity_ settings = open(shell, AccountSettingsActivity_.class);

        AccountRoute.tap(settings.findViewById(R.id.personal_info_row));
        open(settings, PersonalInfoActivity_.class);
        AccountRoute.tap(settings.findViewById(R.id.change_password_row));
        open(settings, ChangePasswordActivity_.class);
        AccountRoute.tap(settings.findViewById(R.id.payments_row));
        PaymentBookActivity_ cards = open(settings, PaymentBookActivity_.class);
        // The add buttons live on the book screens, so their forms are opened from those
        // activities rather than from settings.
        AccountRoute.tap(cards.findViewById(R.id.add_payment_button));
        open(cards, AccountPaymentActivity_.class);
        AccountRoute.tap(settings.findViewById(R.id.addresses_row));
        AddressBookActivity_ addresses = open(settings, AddressBookActivity_.class);
        AccountRoute.tap(addresses.findViewById(R.id.add_address_button));
        open(addresses, AccountAddressActivity_.class);

        AccountRoute.tap(settings.findViewById(R.id.log_out_row));
        // Runs the main-thread work posted by the log-out tap before the finish and session
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        assertFalse(user.isAuthenticated());
    }
}
