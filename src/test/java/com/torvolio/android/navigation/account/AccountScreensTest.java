package com.torvolio.android.navigation.account;

import static com.torvolio.android.Screens.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.R;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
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

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signed in, from the start: each row of the Account tab and of its settings opens its screen; log-out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theAccountRowsOpenTheirScreens() {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The first start clears the stored preferences, so the user signs in once the app is up.
        AppGraph.<TorvolioApi>get("torvolioApiProvider").loginUser(new LoginUserRequest("demo@example.com", "Password1"))
                .blockingGet();
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        assertTrue(user.isAuthenticated());
        ((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        View tab = shell.findViewById(R.id.homeContainer);

        tab.findViewById(R.id.store_finder_row).performClick();
        open(shell, StoreFinderActivity_.class);
        tab.findViewById(R.id.account_settings_row).performClick();
        AccountSettingsActivity_ settings = open(shell, AccountSettingsActivity_.class);

        settings.findViewById(R.id.personal_info_row).performClick();
        open(settings, PersonalInfoActivity_.class);
        settings.findViewById(R.id.change_password_row).performClick();
        open(settings, ChangePasswordActivity_.class);
        settings.findViewById(R.id.payments_row).performClick();
        PaymentBookActivity_ cards = open(settings, PaymentBookActivity_.class);
        cards.findViewById(R.id.add_payment_button).performClick();
        open(cards, AccountPaymentActivity_.class);
        settings.findViewById(R.id.addresses_row).performClick();
        AddressBookActivity_ addresses = open(settings, AddressBookActivity_.class);
        addresses.findViewById(R.id.add_address_button).performClick();
        open(addresses, AccountAddressActivity_.class);

        settings.findViewById(R.id.log_out_row).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        assertFalse(user.isAuthenticated());
    }
}
